package com.dorrovik.android.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * Right column of the area-code dialog: one sub-area code of the area picked on the left. The
 * dialog's adapters set the click.
 */
public class AreaCodeRightViewHolder extends RecyclerViewHolder<String> {

    private final TextView mTvCode;

    public AreaCodeRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_area_code_right_item);
        mTvCode = itemView.findViewById(R.id.tv_country_code);
    }

    @Override
    public void setData(String code) {
        mTvCode.setText(code);
    }
}
