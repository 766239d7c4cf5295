/*
 * A `VRecyclerView` whose measured height can be capped: `setMaxHeight` stores a limit and asks
 * for a new layout, and measuring then bounds the height by it. A limit of zero or less leaves the
 * parent's height spec unchanged.
 */
package com.dratevo.lanriza.mapskit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanriza.kit.widget.VRecyclerView;

public class MaxHeightRecyclerView extends VRecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive limit replaces the whole incoming spec. For example, an EXACTLY 800 spec with
        // a limit of 500 becomes AT_MOST 500, and an EXACTLY 300 spec also becomes AT_MOST 500.
        super.onMeasure(widthSpec, mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) :
                heightSpec);
    }

}
