/*
 * The launcher screen: a dashboard titled with the app name that keeps its action bar and title
 * bar and lists the entries of the activity_000_classes array.
 */
package com.mivorio.dev724027.app790496;

/**
 * The launcher: the dashboard listing the menu.
 */
public class MainActivity extends DashboardActivity {
    private static MivorioActivity.AdSettings ads = new MivorioActivity.AdSettings();

    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected boolean shouldShowContentAd() {
        return showAds();
    }

    @Override
    protected boolean usesTitleBar() {
        return true;
    }

    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getPageTitle() {
        return "Dashboard";
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected boolean showAds() {
        // Passing "none" makes isEnabled return false, so this screen never shows ads and never
        // asks for its content ad.
        return ads.isEnabled(this, "none");
    }
}
