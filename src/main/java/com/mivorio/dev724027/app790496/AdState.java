/*
 * Four timing codes, 0 to 3, naming when a caller's action runs around an interstitial.
 */
package com.mivorio.dev724027.app790496;

/**
 * When InterstitialHelperBase runs its caller's action, relative to the ad.
 */
public final class AdState {
    public static final int BEFORE_SHOW = 0;
    public static final int AFTER_SHOW = 1;
    public static final int AFTER_CLOSE = 2;
    public static final int AFTER_CLOSE_OR_FAIL = 3;
}
