/*
 * Starts an activity from the given one with the intent unchanged; the menu screens launch through
 * it.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.content.Intent;

public final class Navigator {

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
