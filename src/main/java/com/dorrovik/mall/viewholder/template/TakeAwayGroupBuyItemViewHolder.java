package com.dorrovik.mall.viewholder.template;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.groupbuy.vh.template.GBBrowseJumpUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

/**
 * Small card in the horizontal list of the takeaway home's group-buy row (entries after the first
 * two): picture and title. The row ignores item clicks, so the card opens its target itself
 * through {@link GBBrowseJumpUtil#jumpOnTakeaway}.
 */
public class TakeAwayGroupBuyItemViewHolder extends RecyclerViewHolder<ContentData> {

    private final ShapeableImageView mIv;
    private final TextView mTvTitle;

    public TakeAwayGroupBuyItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_takeaway_group_buy_child);
        mIv = itemView.findViewById(R.id.iv);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(ContentData data) {
        GlideManager.displayImageCache(mIv, data.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500",
                new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
        mTvTitle.setText(data.getTitle());
        itemView.setOnClickListener(v -> GBBrowseJumpUtil.jumpOnTakeaway(itemView.getContext(), data));
    }
}
