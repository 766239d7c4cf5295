package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter of the linked category lists. Rows are inflated from {@link #getLayoutId(int)},
 * wrapped by {@link #getHolder(View, int)} and bound with {@code holder.bindHolder(list.get(pos),
 * pos)}. The list is kept by reference, so the owner may change it and notify.
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected List<T> list;
    protected RvListener listener;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Wraps an inflated row of this view type.
     */
    protected abstract RvHolder getHolder(View view, int viewType);

    /**
     * The row layout of a view type.
     */
    protected abstract int getLayoutId(int viewType);
}
