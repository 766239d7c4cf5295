package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.item.ItemData;

/**
 * Row of the personal-info list: title, current value and an optional end picture (the avatar
 * row). A tap opens the item's edit screen; the host adapter replaces the listener of the avatar
 * row.
 */
public class PersonalItemViewHolder extends RecyclerViewHolder<ItemData> {

    private final ImageView mIcon;
    private final View mLine;
    private final TextView mTv;
    private final TextView mTvSub;

    public PersonalItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_setting_item);
        mIcon = itemView.findViewById(R.id.icon);
        mLine = itemView.findViewById(R.id.line);
        mTv = itemView.findViewById(R.id.tv);
        mTvSub = itemView.findViewById(R.id.tv_sub);
    }

    public ImageView getIcon() {
        return mIcon;
    }

    @Override
    public void setData(ItemData data) {
        mLine.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        mTv.setText(data.getTitle());
        mTvSub.setText(data.getEndText());
        if (data.getEndIcon() != 0) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageResource(data.getEndIcon());
        } else {
            mIcon.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(v -> ItemData.click(v.getContext(), getItemData()));
    }
}
