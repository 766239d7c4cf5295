/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served by the registry).
 * A small own flow layout manager: lays items out left to right and wraps them into rows, scrolling
 * vertically. Meant for short chip/tag lists (all items are laid out).
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow ("chips") layout manager built with {@link #newBuilder(Context)}. Rows always flow horizontally;
 * the orientation value is kept for reference only. Row strategies: {@link #STRATEGY_DEFAULT} packs items
 * to the start, {@link #STRATEGY_FILL_SPACE} and {@link #STRATEGY_FILL_VIEW} spread the free space of a
 * wrapped row between its items, {@link #STRATEGY_CENTER} spreads it around them and
 * {@link #STRATEGY_CENTER_DENSE} centres the packed row. The child gravity places an item vertically in
 * its row (top, center or bottom).
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_FILL_VIEW = 2;
    public static final int STRATEGY_FILL_SPACE = 4;
    public static final int STRATEGY_CENTER = 5;
    public static final int STRATEGY_CENTER_DENSE = 6;

    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private int childGravity = Gravity.TOP;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int available = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        boolean wrapped = false;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = widthWithMargins(child);
            if (!row.isEmpty() && rowWidth + w > available) {
                top += layoutRow(row, left, top, available - rowWidth, true);
                row.clear();
                rowWidth = 0;
                wrapped = true;
            }
            row.add(child);
            rowWidth += w;
        }
        top += layoutRow(row, left, top, available - rowWidth, wrapped);
        contentHeight = top + getPaddingBottom();

        int maxScroll = Math.max(0, contentHeight - getHeight());
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
        if (scrollOffset != 0) {
            offsetChildrenVertical(-scrollOffset);
        }
    }

    /** Lays out one row; returns its height. */
    private int layoutRow(List<View> row, int left, int top, int free, boolean fullRow) {
        int rowHeight = 0;
        for (View v : row) {
            rowHeight = Math.max(rowHeight, heightWithMargins(v));
        }
        int n = row.size();
        int freeSpace = Math.max(0, free);
        if (freeSpace > Integer.MAX_VALUE / 4) {
            freeSpace = 0;
        }
        int start = left;
        float gap = 0;
        switch (rowStrategy) {
            case STRATEGY_FILL_SPACE:
            // STRATEGY_FILL_VIEW only widens the gaps between items here, exactly as
            // STRATEGY_FILL_SPACE does, whereas the library stretches the item views themselves to
            // fill the row.
            case STRATEGY_FILL_VIEW:
                if (fullRow && n > 1) {
                    gap = freeSpace / (float) (n - 1);
                }
                break;
            case STRATEGY_CENTER:
                gap = freeSpace / (float) (n + 1);
                start = left + Math.round(gap);
                break;
            case STRATEGY_CENTER_DENSE:
                start = left + freeSpace / 2;
                break;
            default:
                break;
        }
        float x = start;
        int vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (View v : row) {
            int w = widthWithMargins(v);
            int h = heightWithMargins(v);
            int y = top;
            if (vertical == Gravity.CENTER_VERTICAL) {
                y = top + (rowHeight - h) / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y = top + rowHeight - h;
            }
            int l = Math.round(x);
            layoutDecoratedWithMargins(v, l, y, l + w, y + h);
            x += w + gap;
        }
        return rowHeight;
    }

    private int widthWithMargins(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int maxScroll = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            scrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    /** Builder returned by {@link ChipsLayoutManager#newBuilder(Context)}. */
    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setOrientation(int orientation) {
            // The orientation set here has no effect in this stub: rows always run left to right
            // and scrolling is always vertical, while in the library VERTICAL lays items out in
            // columns that scroll horizontally.
            manager.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            manager.rowStrategy = strategy;
            return this;
        }

        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
