package com.lanriza.kit.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * View holder of the kit's {@link RecyclerViewAdapter}. The constructor inflates the layout into
 * the parent (not attached) and binds it with ButterKnife. On each bind the adapter calls
 * {@link #setData(Object, int, int)} with the item, the item count and the position; that stores
 * the count in {@link #mCount}, then {@link #setData(Object, int)} stores the position in
 * {@link #mPosition}, then {@link #setData(Object)} shows the item. Overrides of the longer forms
 * call super to reach the shorter ones.
 *
 * @param <D> the item type
 */
public abstract class RecyclerViewHolder<D> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected int mPosition;
    protected int mCount;
    protected OnItemClickedListener<D> onItemClickedListener;
    private D mItemData;

    public RecyclerViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows one item.
     */
    public abstract void setData(D data);

    public void setData(D data, int position) {
        mPosition = position;
        setData(data);
    }

    public void setData(D data, int count, int position) {
        mCount = count;
        setData(data, position);
    }

    /**
     * True when the holder wants the adapter's {@link OnItemClickedListener}.
     */
    protected boolean needOnItemClickedListener() {
        return false;
    }

    public void setOnItemClickedListener(OnItemClickedListener<D> onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * The item bound last.
     */
    public D getItemData() {
        return mItemData;
    }

    void setItemData(D itemData) {
        mItemData = itemData;
    }

    public Context getContext() {
        return mContext;
    }

    public String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }
}
