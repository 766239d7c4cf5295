package com.lanriza.kit.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing decoration for any RecyclerView. Offsets are given in pixels in the order
 * (top, left, right, bottom): {@link #addConfig(int, int, int, int)} sets the default for every
 * item, {@link #addConfig(int, int, int, int, int)} overrides one adapter position, and
 * {@link #setConfigOfLastItem(int, int, int, int)} overrides the last item. A position override
 * wins over the last-item override, which wins over the default.
 */
public class IItemDecoration extends RecyclerView.ItemDecoration {

    /** Default offsets; all zero until addConfig(top, left, right, bottom) is called. */
    private final int[] defaultConfig = new int[4];
    /** Offsets for single adapter positions. */
    private final SparseArray<int[]> positionConfigs = new SparseArray<>();
    /** Offsets for the last item, or null when not set. */
    private int[] lastItemConfig;

    public IItemDecoration() {
    }

    /**
     * Sets the offsets used for every item without a more specific config.
     */
    public void addConfig(int top, int left, int right, int bottom) {
        defaultConfig[0] = top;
        defaultConfig[1] = left;
        defaultConfig[2] = right;
        defaultConfig[3] = bottom;
    }

    /**
     * Sets the offsets of the item at one adapter position, e.g. position 0 for extra space above
     * the first row.
     */
    public void addConfig(int top, int left, int right, int bottom, int position) {
        positionConfigs.put(position, new int[]{top, left, right, bottom});
    }

    /**
     * Sets the offsets of the last item of the adapter, e.g. room below the end of a list.
     */
    public void setConfigOfLastItem(int top, int left, int right, int bottom) {
        lastItemConfig = new int[]{top, left, right, bottom};
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int[] config = defaultConfig;
        if (position != RecyclerView.NO_POSITION) {
            int[] positionConfig = positionConfigs.get(position);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : state.getItemCount();
            if (positionConfig != null) {
                config = positionConfig;
            } else if (lastItemConfig != null && itemCount > 0 && position == itemCount - 1) {
                config = lastItemConfig;
            }
        }
        outRect.set(config[1], config[0], config[2], config[3]);
    }
}
