package com.dorrovik.android.vh;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.AreaCodeData;

/**
 * Left column of the area-code dialog: one area (name and code). The checked area is drawn on a
 * white background with dark text, the others on grey with lighter text. The dialog's adapter sets
 * the click.
 */
public class AreaCodeLeftViewHolder extends RecyclerViewHolder<AreaCodeData> {

    private final TextView mTvName;
    private final TextView mTvCode;

    public AreaCodeLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_area_code_left_item);
        mTvName = itemView.findViewById(R.id.tv_country_name);
        mTvCode = itemView.findViewById(R.id.tv_country_code);
    }

    @Override
    public void setData(AreaCodeData data) {
        mTvName.setText(data.getName());
        mTvCode.setText(data.getCode());
        boolean checked = data.isCheck();
        itemView.setSelected(checked);
        itemView.setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F5F5F5"));
        int textColor = Color.parseColor(checked ? "#111111" : "#666666");
        mTvName.setTextColor(textColor);
        mTvCode.setTextColor(textColor);
    }
}
