package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of an {@link RvAdapter}. A tap on the row reports (row view id, adapter position)
 * to the {@link RvListener}; subclasses may replace the row's click listener in bindHolder.
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;
    protected int mViewType;

    public RvHolder(@NonNull View itemView, int viewType, RvListener listener) {
        super(itemView);
        this.mListener = listener;
        this.mViewType = viewType;
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v.getId(), position);
            }
        });
    }

    /**
     * Shows the element at position.
     */
    public abstract void bindHolder(T t, int position);
}
