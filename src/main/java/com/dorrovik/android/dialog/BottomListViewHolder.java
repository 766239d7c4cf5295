package com.dorrovik.android.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * One row of a BottomDialog list: the choice's title, in its own colour when it has one.
 */
public class BottomListViewHolder extends RecyclerViewHolder<BottomBean> {
    TextView tvTitle;

    public BottomListViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_bottom_list_item);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(BottomBean data) {
        tvTitle.setText(data.getTitle());
        if (data.getTextColor() != 0) {
            tvTitle.setTextColor(mContext.getResources().getColor(data.getTextColor()));
        }
    }
}
