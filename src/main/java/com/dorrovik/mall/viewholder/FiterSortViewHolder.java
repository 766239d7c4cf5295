package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchSort;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * One row of the search sort drop-down: the sort title, shown selected when it is the current
 * sort. A tap goes to the adapter's item click listener, which picks the sort.
 */
public class FiterSortViewHolder extends RecyclerViewHolder<SearchSort> {

    private final TextView mTv;

    public FiterSortViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_filter_sort_item);
        mTv = itemView.findViewById(R.id.tv);
    }

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }

    @Override
    public void setData(SearchSort data) {
        mTv.setText(data.getTitle());
        mTv.setSelected(data.isSelected());
        itemView.setSelected(data.isSelected());
        itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(v, mPosition);
            }
        });
    }
}
