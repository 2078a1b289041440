// Stand-in for the image library's module interface: the library hands each registered module
// its builder.
package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

public interface a {
    void a(f_2 builder);
}
