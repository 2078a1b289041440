/*
 * Subclasses supply the title, the menu classes, the ad switch and the layout; this base wires
 * them into creation, view setup and the end of the session.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

/**
 * Base of the app's screens. onCreate applies the theme and logs the page view; subclasses call
 * initViews() right after super.onCreate, before they look their views up.
 */
public abstract class MivorioActivity extends AppCompatActivity {
    protected abstract boolean usesTitleBar();
    public abstract String[] getActivityClasses();
    protected abstract String getPageTitle();
    protected abstract String getActivityTitle();
    protected abstract boolean showAds();
    protected abstract void initLayout();

    public int getThemeResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that views inflated afterwards use it.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackPageView(getPageTitle());
    }

    protected void initViews() {
        if (!usesTitleBar()) {
            // Window features must be requested before content is set, which is why this runs
            // before initLayout().
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        initLayout();
        setTitle(getActivityTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The app's root screen closing ends the analytics session.
        if (isFinishing() && isTaskRoot()) {
            AnalyticsTracker.endSession();
        }
    }

    public static class AdSettings {
        public boolean isEnabled(Context context, String adType) {
            // Only the exact string "none" turns ads off; any other type, including null, turns
            // them on.
            return !"none".equals(adType);
        }
    }
}
