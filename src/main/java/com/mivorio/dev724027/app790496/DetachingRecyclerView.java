/*
 * A RecyclerView that sets its adapter to null whenever it is detached from the window.
 */
package com.mivorio.dev724027.app790496;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView {
    public DetachingRecyclerView(Context context) { super(context); }
    public DetachingRecyclerView(Context context, AttributeSet attrs){ super(context, attrs); }
    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle){ super(context,attrs,defStyle); }
    @Override protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        // Passing true also removes and recycles the current item views.
        swapAdapter(null,true);
    }
}
