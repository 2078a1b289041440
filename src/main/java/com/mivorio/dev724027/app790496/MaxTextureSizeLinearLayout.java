/*
 * Layout that copies the canvas's maximum bitmap width and height into TextureLimits. The
 * constructors switch drawing on so that onDraw is called, and onDraw switches it back off after
 * the first draw.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);
    }

    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw(canvas);

        // Only a hardware-accelerated canvas reports these limits. If the first draw uses a
        // software canvas, TextureLimits stays as it was, because drawing is switched off below
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
            canvas.isHardwareAccelerated()) {
            TextureLimits.maxBitmapWidth = canvas.getMaximumBitmapWidth();
            TextureLimits.maxBitmapHeight = canvas.getMaximumBitmapHeight();
        }

        setWillNotDraw(true);
    }

}
