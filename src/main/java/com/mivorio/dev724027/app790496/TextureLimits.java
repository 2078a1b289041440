/*
 * Static limits that ImageCache reads when it picks a sample size; both start at 2048.
 */
package com.mivorio.dev724027.app790496;

/**
 * The largest bitmap the screen can draw. MaxTextureSizeLinearLayout records the canvas's limits;
 * until then a size every device draws is assumed.
 */
public final class TextureLimits {
    static int maxBitmapWidth = 2048;
    static int maxBitmapHeight = 2048;
}
