// Stand-in for the support library's ViewPager: the paging is done by the ViewPager that
// android-all ships; e is the page-change listener under the name the app implements.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public interface e {
        /** The scroll state changed. */
        void a(int state);
        /** The page at position is scrolling, offset the fraction shown of the next one. */
        void a(int position, float offset);
        /** The page at position was selected. */
        void b(int position);
    }

    public void setOnPageChangeListener(final e listener) {
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) { listener.a(position, offset); }
            @Override public void onPageSelected(int position) { listener.b(position); }
            @Override public void onPageScrollStateChanged(int state) { listener.a(state); }
        });
    }
}
