/*
 * Base screen for dashboard activities. On creation it either hides the action bar or finds where
 * the concrete subclass sits in the list of menu activity class names. It can then add a content
 * ad banner, and it refreshes ads every time. The options menu combines inflated items with a
 * share action. Selections go to sharing, then to AdHelper, then to the superclass. On destroy,
 * the background image's drawables are cleared. Subclasses choose the action bar and ad behaviour
 * through the two abstract flags.
 */
package com.mivorio.dev724027.app790496;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity extends MivorioRecyclerActivity {
    private ImageView backgroundImage;
    /**
     * When true, onCreate skips the menu-index lookup entirely, so matchedIndex stays -1.
     */
    protected abstract boolean shouldHideActionBar();
    /**
     * When true, onCreate expects R.id.contentAdLayout in the current layout and puts the content
     * banner there.
     */
    protected abstract boolean shouldShowContentAd();
    /**
     * Position of this activity's class in getActivityClasses(), or -1 if it is not listed or was
     * never looked up.
     */
    int matchedIndex = -1;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldHideActionBar()) {
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                actionbar.b(false);
            }
        }
        else if(matchedIndex==-1){
            /* Match the activity class name with the names of the menu-based activities.
             * If the current activity is not in the menu the index will be -1
             */
            final String [] menuClasses = getActivityClasses();
            // The fully qualified runtime class name is compared against the package name plus "."
            // plus each entry. For example, with package "com.x" and entries {"A","B"}, class
            // "com.x.B" matches at i=1.
            final String compareString = this.getClass().getName();
            int index = -1;
            final String pkg = this.getPackageName()+".";
            for(int i=0,len=menuClasses.length;i<len;++i){
                if(compareString.equals(pkg + menuClasses[i])){
                    index = i;
                    // Only the first match counts, so an entry listed twice resolves to its lower
                    // index.
                    break;
                }
            }

            matchedIndex = index;
        }

        if (shouldShowContentAd()) {
            final LinearLayout contentAd = findViewById(R.id.contentAdLayout);
            AdBanner.addBanner(this, contentAd, AdConfig.BannerType.CONTENT);
        }

        // Called whether or not a banner was just added.
        AdBanner.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        if(null!=inflater) {
            // Resource items are inflated before the share item is appended, so share comes after
            // them in the menu.
            inflater.inflate(R.menu.dashboard_options_menu, menu);
        }

        // The share item is added programmatically and always shown as an action.
        MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
        if(null!=shareItem){
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }

        // The superclass's return value decides whether the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clearing both the image and the background releases the drawables held by the view.
        // Nulling the field lets the view itself be collected.
        if(null!=backgroundImage){
            backgroundImage.setImageDrawable(null);
            backgroundImage.setBackgroundDrawable(null);
            backgroundImage = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch(item.getItemId()){
            case R.id.share:{
                handled = true;
                Intent shareIntent = LicenseCheck.createShareIntent(this);
                // Sets handled to true before starting the activity, so a share selection is never
                // passed to AdHelper or the superclass.
                startActivity(shareIntent);
            }
            break;

            default:
                // AdHelper gets the first chance at any other item. The superclass is asked only
                // when AdHelper returns false.
                if (!AdHelper.handleOptionsItem(this, item)) {
                    handled = super.onOptionsItemSelected(item);
                } else {
                    handled = true;
                }
            break;
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
