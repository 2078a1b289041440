package com.mivorio.dev724027.app790496;

/**
 * Lazy initialization holder class idiom: the instance is created when the
 * holder class is first accessed.
 */
public final class OtherSingleton {
	private OtherSingleton() {
	}

	static final class OtherInstanceHolder {
		/**
		 * The JVM builds this once, on first access to the holder.
		 */
		public static final OtherSingleton INSTANCE = new OtherSingleton();
	}
}
