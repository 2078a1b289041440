// Stand-in for the support library's GridLayoutManager, on the one android-all ships.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) { super(context, spanCount); }
}
