/*
 * Binds one CommentRider to a recycled row: the text fields go straight into their views, the
 * order time is formatted as year, month and day with hours and minutes, and good picks the face
 * icon, the label and its colour. The click listener is set again on each bind and opens
 * CommendRiderDetailActivity.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.ui.me.CommendRiderDetailActivity;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.GlideManager;

/**
 * Row of the "rider commented" list: rider avatar and name, order time, shop and address, and
 * whether the rider was wanted again (good 1: smiley, 2: crying face). A tap opens the comment
 * detail.
 */
public class CommendRiderViewHolder extends RecyclerViewHolder<CommentRider> {

    private final ImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvTime;
    private final TextView mTvShopName;
    private final TextView mTvAddress;
    private final ImageView mIvFace;
    private final TextView mTvNeedStatus;

    public CommendRiderViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_commend_rider);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvShopName = itemView.findViewById(R.id.tv_shopName);
        mTvAddress = itemView.findViewById(R.id.tv_address);
        mIvFace = itemView.findViewById(R.id.iv_image);
        mTvNeedStatus = itemView.findViewById(R.id.tv_need_status);
    }

    @Override
    public void setData(CommentRider data) {
        // A missing avatar or a failed load falls back to ic_avatar_default.
        GlideManager.displayImageCache(mIvAvatar, data.getDeliverIcon(), new RequestOptions().error(R.drawable.ic_avatar_default));
        mTvName.setText(data.getDeliverName());
        mTvTime.setText(DateUtils.formatTime(data.getCreateOrderTime(), "yyyy年M月d日 HH:mm"));
        mTvShopName.setText(data.getStoreName());
        // The address line is filled from getOrderUrl.
        mTvAddress.setText(data.getOrderUrl());
        // Only good values 1 and 2 set the face and the label; any other value leaves them as the
        // view showed them before.
        if (data.getGood() == 1) {
            mIvFace.setImageResource(R.drawable.ic_smiley);
            mTvNeedStatus.setText(R.string.need_deliver);
            mTvNeedStatus.setTextColor(itemView.getResources().getColor(R.color.green));
        } else if (data.getGood() == 2) {
            mIvFace.setImageResource(R.drawable.ic_cry_face);
            mTvNeedStatus.setText(R.string.not_need_deliver);
            mTvNeedStatus.setTextColor(itemView.getResources().getColor(R.color.orange_ff8100));
        }
        // getItemData is read at tap time, so the detail shows the item bound at that moment, not
        // the one from the first bind.
        itemView.setOnClickListener(v -> CommendRiderDetailActivity.startActivity(v.getContext(), getItemData()));
    }
}
