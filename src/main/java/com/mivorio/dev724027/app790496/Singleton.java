package com.mivorio.dev724027.app790496;

/**
 * Lazy initialization holder class idiom: the instance is created when the
 * holder class is first accessed.
 */
public final class Singleton {
	/**
	 * Private, so the holder is the only source of instances.
	 */
	private Singleton() {
	}

	static final class InstanceHolder {
		public static final Singleton INSTANCE = new Singleton();
	}
}
