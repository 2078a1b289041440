// Stand-in for the support library's ViewPager: the paging, and its OnPageChangeListener, come
// from the ViewPager that android-all ships.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {
    /**
     * Offers only this two-argument constructor; the support library's ViewPager also takes a
     * Context alone.
     */
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
