/*
 * Wallpaper helpers: the chooser is always preferred, and the fallback is offered only when some
 * activity handles ACTION_SET_WALLPAPER.
 */
package com.mivorio.dev724027.app790496;

import android.app.Activity;
import android.content.Intent;

/**
 * Setting a wallpaper when no app takes ACTION_ATTACH_DATA: the system's wallpaper picker.
 */
final class WallpaperFallback {

    /**
     * Whether the set-as chooser is preferred over writing the wallpaper directly.
     */
    static boolean preferChooser() {
        return true;
    }

    static boolean hasFallback() {
        // Uses the application object, so MivorioApplication.onCreate must have run before this is
        // called.
        return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    static void runFallback(Activity activity) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), activity.getString(R.string.set_as_chooser_title)));
    }
}
