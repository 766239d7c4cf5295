package com.lanriza.kit.base;

import android.view.View;

import java.util.List;

/**
 * Item click callback of {@link RecyclerViewAdapter}. Holders either call
 * {@link #onItemClicked(View, Object, int)} with their item, or {@link #onItemClick(View, int)}
 * with a position, which looks the item up in the adapter's list.
 *
 * @param <D> the item type
 */
public abstract class OnItemClickedListener<D> {

    private List<D> mDatas;

    public abstract void onItemClicked(View v, D data, int position);

    public void onItemClick(View v, int position) {
        D data = null;
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            data = mDatas.get(position);
        }
        onItemClicked(v, data, position);
    }

    /**
     * The list positions refer to; set by the adapter.
     */
    void setDatas(List<D> datas) {
        mDatas = datas;
    }
}
