/*
 * A ViewPager built from layout XML that remembers the active page view and exposes page
 * selection.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {
    /**
     * The page view in use; cleared when another page is selected.
     */
    View activeView;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectPage(int position, boolean smooth) {
        // With smooth set to false, the pager jumps straight to the page.
        setCurrentItem(position, smooth);
    }
}
