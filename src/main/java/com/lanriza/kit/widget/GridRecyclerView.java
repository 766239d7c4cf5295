/*
 * Makes sure the list lays out as a grid. Construction adds a GridLayoutManager only when XML did
 * not already supply one, and setSpanCount either resizes the current grid or replaces any other
 * layout manager with a new grid, so later calls always end with a grid.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out as a vertical grid. The column count comes from app:spanCount in XML
 * (default {@link #DEFAULT_SPAN_COUNT}) and can be changed with {@link #setSpanCount(int)}.
 */
public class GridRecyclerView extends RecyclerView {

    public static final int DEFAULT_SPAN_COUNT = 4;
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public GridRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // RecyclerView's own constructor may already have created a GridLayoutManager from
        // app:layoutManager; that one is kept with its own span count.
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            // The attribute is read raw by namespace, so app:spanCount="0" or a negative value
            // reaches the clamp below and gives one column.
            int spanCount = attrs == null ? DEFAULT_SPAN_COUNT
                    : attrs.getAttributeIntValue(RES_AUTO, "spanCount", DEFAULT_SPAN_COUNT);
            setLayoutManager(new GridLayoutManager(context, Math.max(1, spanCount)));
        }
    }

    /**
     * Changes the number of columns. Values below 1 are treated as 1.
     */
    public void setSpanCount(int spanCount) {
        int count = Math.max(1, spanCount);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            if (grid.getSpanCount() != count) {
                grid.setSpanCount(count);
            }
        } else {
            // A linear or other manager set by the caller is discarded here and replaced by a new
            // vertical grid.
            setLayoutManager(new GridLayoutManager(getContext(), count));
        }
    }

    public int getSpanCount() {
        LayoutManager layoutManager = getLayoutManager();
        // Any other layout manager, or none at all, is reported as one column.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }
}
