/*
 * Answers the licence question, which is always restricted here, and builds the app's share
 * chooser.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.content.Intent;

public final class LicenseCheck {

    /**
     * The check for the full version's licence. This build holds no licence, so it is restricted.
     */
    public static boolean isRestricted() {
        return true;
    }

    /**
     * A chooser sharing the app: its name and its store page.
     */
    public static Intent createShareIntent(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        // The text is the app name followed by the store page address built from the package name;
        // the chooser is titled with share_using.
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return Intent.createChooser(send, context.getString(R.string.share_using));
    }
}
