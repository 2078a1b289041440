/*
 * Runs the launcher and photo screens under Robolectric and checks the shell around them: the
 * menu, the share item, analytics messages logged under the tag Analytics, the hidden content ad
 * slot, and the restricted build's menus. Each test builds its activities with setup(), which
 * drives them to the resumed state.
 */
package com.mivorio.dev724027.app790496;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * Collects only the messages, in log order, so a test can check for entries with contains.
     */
    private static List<String> analyticsLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherListsTheMenuAndOpensTheIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v7.widget.RecyclerView menu = main.findViewById(R.id.recycler);

        // One menu entry, labelled from the manifest, whose tap launches the photo index.
        assertEquals(1, menu.getChildCount());
        assertEquals("Photos", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        assertEquals(Gallery148579.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShareItemSharesTheStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(shadowOf(main).clickMenuItem(R.id.share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is checked, so the app-name prefix is not pinned.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mivorio.dev724027.app790496"));
    }

    @Test
    public void startAndEachScreenAreLoggedAndClosingTheRootEndsTheSession() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(Gallery148579.class).setup();
        Robolectric.buildActivity(Gallery148579_Content.class).setup();

        List<String> log = analyticsLog();
        assertTrue(log.contains("event app_launch {package_name=com.mivorio.dev724027.app790496}"));
        // Each page title must have been logged as a page_view event carrying the package name.
        for (String page : new String[] {"Dashboard", "Photo Index", "Photo"}) {
            assertTrue(page, log.contains("event page_view {activity_type=" + page + ", package_name=com.mivorio.dev724027.app790496}"));
        }

        // finish() comes first so that isFinishing() is true when onDestroy runs; with the
        // launcher as task root, that ends the session.
        main.get().finish();
        main.pause().stop().destroy();
        assertTrue(analyticsLog().contains("session end"));
        // Ending the session is expected to turn analytics off as well.
        assertFalse(AnalyticsTracker.isAnalyticsEnabled());
    }

    @Test
    public void contentAdSlotIsHiddenOnEveryScreen() {
        Activity[] screens = {
            Robolectric.buildActivity(MainActivity.class).setup().get(),
            Robolectric.buildActivity(Gallery148579.class).setup().get(),
            Robolectric.buildActivity(Gallery148579_Content.class).setup().get(),
        };
        for (Activity screen : screens) {
            // Each screen's slot is expected to be gone, as AdBanner leaves it when the screen's
            // showAds() is false or no ad is shown.
            assertEquals(screen.toString(), View.GONE, screen.findViewById(R.id.contentAdLayout).getVisibility());
        }
    }

    @Test
    public void restrictedBuildOffersNoWallpaperItem() {
        assertTrue(LicenseCheck.isRestricted());
        Gallery148579_Content detail = Robolectric.buildActivity(Gallery148579_Content.class).setup().get();

        // The restricted build leaves the wallpaper item out of the detail menu but keeps the
        // captions toggle.
        assertNull(shadowOf(detail).getOptionsMenu().findItem(R.id.set_as_wallpaper));
        assertNotNull(shadowOf(detail).getOptionsMenu().findItem(R.id.captions));
    }
}
