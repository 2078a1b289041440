/*
 * Decides whether a screen's banner slot is shown. addBanner records its arguments, then shows the
 * slot only when the screen allows ads and the strategy reports that it placed an ad; otherwise it
 * hides the slot. The recorded activity, layout and type are held in weak references, so refresh()
 * can repeat the last call without keeping a closed screen alive.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

/**
 * Fills a screen's banner slot through the ad strategy, or hides the slot when no banner shows.
 */
public final class AdBanner {
    private static final AdStrategy strategy = new NullAdStrategyA();
    private static WeakReference<Activity> lastActivity = new WeakReference<Activity>(null);
    private static WeakReference<LinearLayout> lastLayout = new WeakReference<LinearLayout>(null);
    private static AdConfig.BannerType lastType = AdConfig.BannerType.CONTENT;

    /**
     * The arguments are recorded before the null check, so a later refresh() also repeats a call
     * that had no layout, and that repeat returns at once.
     */
    public static void addBanner(Activity activity, LinearLayout layout, AdConfig.BannerType type) {
        lastActivity = new WeakReference<Activity>(activity);
        lastLayout = new WeakReference<LinearLayout>(layout);
        lastType = type;
        if (layout == null) {
            return;
        }

        // Asks only on screens that show ads.
        if (((MivorioActivity) activity).showAds() && strategy.showAd(activity, layout, type.ordinal())) {
            layout.setVisibility(View.VISIBLE);
            AnalyticsTracker.trackBannerAd();
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks again for the slot last given to addBanner.
     */
    public static void refresh() {
        Activity activity = lastActivity.get();
        if (activity != null) {
            addBanner(activity, lastLayout.get(), lastType);
        }
    }
}
