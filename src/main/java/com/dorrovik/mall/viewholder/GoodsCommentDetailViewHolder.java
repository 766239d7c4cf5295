/*
 * Binds one finished product comment into a read-only card: the product picture and name, a locked
 * rating bar, the comment text, a sideways strip of comment pictures and the shop's reply block.
 * Each optional part sets its visibility in both directions on every bind, so a reused holder
 * never shows a part the new item lacks. Empty text, a null or empty picture list and an empty
 * reply each collapse their view with GONE. Tapping a picture opens a full-screen preview of the
 * whole picture list, starting at the tapped one.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.GoodsComment;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

import cc.shinichi.library.ImagePreview;

/**
 * Read-only product comment inside "my comment detail": product picture and name, the stars
 * given, the comment text, its pictures (tap to preview) and the shop's reply when there is one.
 */
public class GoodsCommentDetailViewHolder extends RecyclerViewHolder<GoodsComment> {

    private final ImageView mIvGoods;
    private final TextView mTvGoodsName;
    private final NiceRatingBar mRatingBar;
    private final TextView mTvContent;
    private final RecyclerView mRvPictures;
    private final LinearLayout mLinReply;
    private final TextView mTvReply;

    public GoodsCommentDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_goods_comment_detail);
        mIvGoods = itemView.findViewById(R.id.iv_goodsIcon);
        mTvGoodsName = itemView.findViewById(R.id.tv_goodsName);
        mRatingBar = itemView.findViewById(R.id.niceRatingBar);
        mTvContent = itemView.findViewById(R.id.tv_commentContent);
        mRvPictures = itemView.findViewById(R.id.rv_commentImg);
        mLinReply = itemView.findViewById(R.id.lin_reply);
        mTvReply = itemView.findViewById(R.id.tv_replyComment);
        // The picture strip scrolls sideways. Its layout manager is set once here, while setData
        // installs a new adapter on each bind.
        mRvPictures.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setData(GoodsComment data) {
        // The resize suffix asks the image service for a 200x200 thumbnail. The default picture
        // covers both loading and a failed load.
        GlideManager.displayImageCache(mIvGoods, data.getProductIcon() + "?x-oss-process=image/resize,h_200,w_200",
                new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
        mTvGoodsName.setText(data.getProductName());
        mRatingBar.setRating(data.getStars());
        // Disable is applied after setRating, so the stars only display the given score and a tap
        // cannot change it.
        mRatingBar.setRatingStatus(RatingStatus.Disable);
        mTvContent.setText(data.getCommentContent());
        // The text is set even when it is empty and then hidden, so an empty comment takes no
        // space.
        mTvContent.setVisibility(TextUtils.isEmpty(data.getCommentContent()) ? View.GONE : View.VISIBLE);

        // A null list and an empty list both hide the strip; only a non-empty list builds an
        // adapter.
        if (data.getPictures() != null && !data.getPictures().isEmpty()) {
            mRvPictures.setVisibility(View.VISIBLE);
            // A fresh anonymous adapter per bind captures this comment's picture list, so the
            // preview below always uses the pictures of the comment being shown.
            mRvPictures.setAdapter(new RecyclerViewAdapter<PicViewHolder, String>(data.getPictures()) {
                @Override
                public void onViewAttachedToWindow(@NonNull PicViewHolder holder) {
                    super.onViewAttachedToWindow(holder);
                    // The listener is attached when a thumbnail enters the window. The position
                    // PicViewHolder reports indexes data.getPictures(), so tapping position 2 of
                    // five URLs opens the preview on the third picture.
                    holder.setOnItemOnclick(position -> ImagePreview.getInstance()
                            .setContext(itemView.getContext())
                            .setImageList(data.getPictures())
                            .setIndex(position)
                            .start());
                }
            });
        } else {
            mRvPictures.setVisibility(View.GONE);
        }

        // isEmpty treats both null and "" as no reply. Only a non-empty reply fills and shows the
        // reply block.
        if (!TextUtils.isEmpty(data.getReplyComment())) {
            mTvReply.setText(data.getReplyComment());
            mLinReply.setVisibility(View.VISIBLE);
        } else {
            mLinReply.setVisibility(View.GONE);
        }
    }
}
