/*
 * Delivers a decoded image to its view only while the view still exists and its tag still equals
 * the requested url.
 */
package com.mivorio.dev724027.app790496;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Where a decoded image goes: the view, as long as its tag still names the requested url.
 */
public class ImageRequest {
    private final WeakReference<ImageView> viewRef;
    private final String url;

    public ImageRequest(ImageView view, String url) {
        this.viewRef = new WeakReference<ImageView>(view);
        this.url = url;
    }

    void onDecoded(BitmapDrawable drawable) {
        ImageView view = viewRef.get();
        // A view rebound to another url in the meantime keeps its newer request.
        if (view != null && url.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Clearing the tag marks the view as loaded, so a later result for the same url no
            // longer matches and is not applied.
            view.setTag(null);
        }
    }
}
