/*
 * Stubs for the ad system: ids count up from one, and no menu item is ever handled.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

public final class AdHelper {
    private static int lastAdId = 0;

    /**
     * A new ad id for each screen that asks.
     */
    public static int getAdId(Context context) {
        // The context is not used; the first call returns 1, the next 2.
        return ++lastAdId;
    }

    /**
     * Handles the ad system's own menu items. This build's menus carry none.
     */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        return false;
    }
}
