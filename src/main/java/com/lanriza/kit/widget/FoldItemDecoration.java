package com.lanriza.kit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing decoration for a {@link FoldViewAdapter} list, with one set of offsets for section
 * headers and one for items. Offsets are pixels:
 * {@link #addHeaderConfig(int, int, int, int)} takes (left, top, right, bottom);
 * {@link #addItemRelative(int, int, int, int)} takes (start, top, end, bottom), so the item sides
 * follow the layout direction. On another adapter every row counts as an item.
 */
public class FoldItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] headerConfig = new int[4];
    private final int[] itemConfig = new int[4];

    public FoldItemDecoration() {
    }

    public void addHeaderConfig(int left, int top, int right, int bottom) {
        headerConfig[0] = left;
        headerConfig[1] = top;
        headerConfig[2] = right;
        headerConfig[3] = bottom;
    }

    public void addItemRelative(int start, int top, int end, int bottom) {
        itemConfig[0] = start;
        itemConfig[1] = top;
        itemConfig[2] = end;
        itemConfig[3] = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean header = position != RecyclerView.NO_POSITION && adapter instanceof FoldViewAdapter
                && ((FoldViewAdapter<?, ?, ?, ?>) adapter).isSection(position);
        if (header) {
            outRect.set(headerConfig[0], headerConfig[1], headerConfig[2], headerConfig[3]);
        } else if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.set(itemConfig[2], itemConfig[1], itemConfig[0], itemConfig[3]);
        } else {
            outRect.set(itemConfig[0], itemConfig[1], itemConfig[2], itemConfig[3]);
        }
    }
}
