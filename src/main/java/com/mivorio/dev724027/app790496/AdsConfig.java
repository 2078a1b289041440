package com.mivorio.dev724027.app790496;

/**
 * Declares no members and, being final, cannot be subclassed.
 */
public final class AdsConfig {

}
