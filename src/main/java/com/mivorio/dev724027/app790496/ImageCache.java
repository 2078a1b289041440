/*
 * Loads asset images without blocking the caller. getDrawable answers from an in-memory LRU cache;
 * on a miss it queues the decode on a single background thread and returns null. The decode first
 * reads only the bounds, picks a power-of-two sample size that fits TextureLimits, then decodes
 * for real. The result is wrapped, cached and handed to the ImageRequest on the main thread.
 * getInstance keeps one cache for the process, built on the application context.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes asset images off the main thread, scaled down to fit TextureLimits, and keeps them in a
 * memory cache. One for the app.
 */
public final class ImageCache {
    private static ImageCache instance;

    private final AssetManager assets;
    private final Resources resources;
    /**
     * A single thread, so decodes run one at a time in the order they were asked for.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, BitmapDrawable> cache;

    private ImageCache(Context context) {
        assets = context.getAssets();
        resources = context.getResources();
        // An eighth of the heap, counted in kilobytes.
        cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                // Uses the same unit as the limit: a 1250 x 750 ARGB_8888 bitmap is 3750000 bytes,
                // so it counts as 3662.
                return value.getBitmap().getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached drawable, or null after queueing the decode; the request then gets the
     * drawable on the main thread.
     */
    public BitmapDrawable getDrawable(final String assetPath, final ImageRequest request) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }

        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(assetPath);
                if (bitmap != null) {
                    // The drawable is built, cached and delivered on the main thread. A failed
                    // decode posts nothing, so its request is never called. If two requests for
                    // the same path arrive before the first result lands, each one decodes, and
                    // the later put replaces the earlier entry.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                            cache.put(assetPath, drawable);
                            request.onDecoded(drawable);
                        }
                    });
                }
            }
        });
        return null;
    }

    private Bitmap decode(String assetPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = assets.open(assetPath)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            options.inSampleSize = 1;
            // Doubles the sample size until both sides fit. A 5000 x 3000 image with 2048 limits
            // tries 1 and 2, then stops at 4, giving 1250 x 750.
            while (options.outWidth / options.inSampleSize > TextureLimits.maxBitmapWidth
                    || options.outHeight / options.inSampleSize > TextureLimits.maxBitmapHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = assets.open(assetPath)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
