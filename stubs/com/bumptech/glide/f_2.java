// Stand-in for the image library's builder, as far as the app's module sets it: g is the
// decode format.
package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

public class f_2 {
    public DecodeFormat g;
}
