/*
 * Base class for interstitial-ad helpers. It holds one pending action and runs it at the point in
 * the ad's lifecycle that the subclass's getAdState picks: before showing, after showing, after
 * the ad closes, or after it closes or fails. Subclasses provide loading, showing and readiness,
 * and call onAdClosed or onAdFailed from their ad callbacks; each of these paths also refreshes
 * the banner. Static fields shared by all helpers hold audio-pause state, and AudioServiceReceiver
 * updates them.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    static Context appContext;
    boolean enabled = true;

    static AudioItem pausedAudioItem = null;
    static boolean wasPlayingBeforePause = false;
    static AudioServiceReceiver audioReceiver = null;

    private Runnable pendingAction = null;

    /**
     * Clears the action after running it, so it runs at most once even if several triggers fire.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Returns isReady(). When the ad is not ready, the action runs at once so the caller is never
     * left waiting. For example, with state AFTER_CLOSE and a ready ad, the action waits for
     * onAdClosed. With BEFORE_SHOW the action has already run, so the second check finds nothing
     * pending.
     */
    public final boolean showWhenReady(Runnable action) {
        pendingAction = action;

        if (getAdState() == AdState.BEFORE_SHOW) {
            runPendingAction();
            AdBanner.refresh();
        }

        boolean shown = isReady();
        if (!shown || getAdState() == AdState.AFTER_SHOW) {
            runPendingAction();
            AdBanner.refresh();
        }

        return shown;
    }

    protected final void onAdClosed() {
        if (getAdState() == AdState.AFTER_CLOSE || getAdState() == AdState.AFTER_CLOSE_OR_FAIL) {
            runPendingAction();
        }
        AdBanner.refresh();
    }

    protected final void onAdFailed() {
        if (getAdState() == AdState.AFTER_CLOSE_OR_FAIL) {
            runPendingAction();
        }
        AdBanner.refresh();
    }

    protected abstract int getAdState();
    protected abstract void loadAd();
    protected abstract boolean showAd(Activity activity);
    protected abstract boolean isReady();
    protected abstract boolean isLoaded();

    protected void onAdDismissed() {
    }

    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("".equals(action)) {
                    String eventString = intent.getStringExtra("");
                    AudioService.PlaybackEvent event = AudioService.PlaybackEvent.valueOf(eventString);
                    switch (event) {
                        case Paused :
                            // Records the item only while wasPlayingBeforePause is set, then
                            // clears the flag, so only the first matching pause is kept.
                            if (wasPlayingBeforePause) {
                                pausedAudioItem = intent.getParcelableExtra("");
                                wasPlayingBeforePause = false;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
