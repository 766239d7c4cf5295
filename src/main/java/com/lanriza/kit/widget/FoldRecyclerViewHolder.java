package com.lanriza.kit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of a {@link FoldViewAdapter}, used both for section headers and for the items under
 * them. It inflates its layout into the parent (not attached), binds the subclass's ButterKnife
 * fields and gets its data through {@link #setData(Object)}. Subclasses need a public
 * (ViewGroup) constructor, because the adapter creates them by reflection.
 */
public abstract class FoldRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    /** Adapter position of the last bind. */
    protected int mPosition;
    private T mItemData;

    public FoldRecyclerViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called by the adapter on every bind before {@link #setData(Object)}.
     */
    void bind(T data, int position) {
        mItemData = data;
        mPosition = position;
        setData(data);
    }

    public T getItemData() {
        return mItemData;
    }

    public abstract void setData(T data);
}
