package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.StoreCommentTags;
import com.lanriza.kit.base.RecyclerViewHolder;

/**
 * Chip of a shop's comment tag summary: the tag name followed by how many comments carry it,
 * e.g. "Tasty 12".
 */
public class RateTagViewHolder extends RecyclerViewHolder<StoreCommentTags> {

    private final TextView mTvTag;

    public RateTagViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_tag);
        mTvTag = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setData(StoreCommentTags data) {
        String name = data.getTagName() == null ? "" : data.getTagName();
        mTvTag.setText(data.getTagNum() > 0 ? name + " " + data.getTagNum() : name);
    }
}
