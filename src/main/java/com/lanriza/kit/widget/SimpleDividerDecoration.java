/*
 * Item decoration that reserves dividerHeight pixels below each list item except the last and
 * paints a filled line in that gap. getItemOffsets and onDraw apply the same test (the adapter
 * position is known and below count − 1), so a line is drawn only where space was reserved.
 */
package com.lanriza.kit.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin horizontal divider under every item of a vertical list except the last one. The line is
 * 1px of light grey, drawn inside the parent's horizontal padding.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One paint is reused for every draw, and its color and fill style are fixed in the
     * constructor.
     */
    private final Paint paint = new Paint();
    private final int dividerHeight;

    public SimpleDividerDecoration() {
        this(Color.parseColor("#EEEEEE"), 1);
    }

    public SimpleDividerDecoration(int color, int heightPx) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The height is clamped to at least 1 pixel, so a height of 0 or -3 becomes 1.
        dividerHeight = Math.max(1, heightPx);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The item total comes from the adapter, or from the layout state when no adapter is set.
        // With 5 items, positions 0 to 3 get a bottom inset and position 4 gets none.
        int count = adapter != null ? adapter.getItemCount() : state.getItemCount();
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans from the left padding to the width minus the right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, inside the inset reserved by
            // getItemOffsets, and adds the child's vertical translation so it moves with animated
            // items.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
