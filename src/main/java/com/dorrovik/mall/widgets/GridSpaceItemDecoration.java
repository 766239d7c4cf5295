package com.dorrovik.mall.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: hSpace pixels between columns and vSpace pixels
 * between rows, none on the outer edges. Each cell gives up the same share of the column gaps, so
 * all columns keep the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mHSpace;
    private final int mVSpace;

    public GridSpaceItemDecoration(int spanCount, int hSpace, int vSpace) {
        mSpanCount = Math.max(1, spanCount);
        mHSpace = hSpace;
        mVSpace = vSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // column c gets c/n of a gap on its left and (n-1-c)/n on its right
        outRect.left = column * mHSpace / mSpanCount;
        outRect.right = mHSpace - (column + 1) * mHSpace / mSpanCount;
        outRect.top = position >= mSpanCount ? mVSpace : 0;
        outRect.bottom = 0;
    }
}
