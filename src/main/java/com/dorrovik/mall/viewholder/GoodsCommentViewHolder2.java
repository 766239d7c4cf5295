/*
 * Renders one posted product review: the author's avatar and name, a date, the text, a star rating
 * that users can't change, a horizontal strip of review pictures and an optional seller reply.
 * Each setData call builds a fresh picture adapter. Its item clicks open a full-screen preview of
 * the review's picture list, starting at the clicked index.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.GoodsComment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.HRecyclerView;

public class GoodsCommentViewHolder2 extends RecyclerViewHolder<GoodsComment> {

    @BindView(R.id.rv_commentImg)
    HRecyclerView rv_commentImg;
    @BindView(R.id.avatarView)
    ShapeableImageView avatarView;
    @BindView(R.id.nameView)
    TextView nameView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.contentView)
    TextView contentView;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.lin_reply)
    LinearLayout lin_reply;
    @BindView(R.id.tv_replyComment)
    TextView tv_replyComment;

    public GoodsCommentViewHolder2(ViewGroup parent) {
        super(parent, R.layout.adapter_goods_comment);
    }

    @Override
    public void setData(GoodsComment data) {
        // Anonymous reviews (flag value 1) show the default avatar and never load the user's icon.
        // Any other value loads the icon, falling back to the default avatar if loading fails.
        if (data.getAnonymous() == 1) {
            Glide.with(avatarView)
                    .load(R.drawable.ic_avatar_default)
                    .into(avatarView);
        } else {
            Glide.with(avatarView).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default))
                    .load(data.getUserIcon())
                    .into(avatarView);
        }

        nameView.setText(data.getUserName());
        // The pattern produces a four-digit year, then the month and the day, joined by dots.
        timeView.setText(DateUtils.formatTime(data.getCreateTime(), "yyyy.MM.dd"));
        contentView.setText(data.getCommentContent());

        RecyclerViewAdapter picAdapter = new RecyclerViewAdapter<PicViewHolder, String>(data.getPictures()) {

            @Override
            public void onViewAttachedToWindow(PicViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The callback is set whenever a picture holder is attached. Recycled picture
                // holders therefore get a callback bound to the data captured by this setData
                // call.
                holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                    @Override
                    public void onClick(int p) {
                        try {
                            // Nothing opens for a null or empty picture list. Any exception from
                            // the preview library is caught and only printed, so a failed preview
                            // doesn't end the click handling.
                            if (data.getPictures() != null && data.getPictures().size() > 0) {
                                ImagePreview.getInstance().setContext(GoodsCommentViewHolder2.this.itemView.getContext())
                                        .setImageList(data.getPictures())
                                        .setIndex(p)
                                        .start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };
        rv_commentImg.setAdapter(picAdapter);

        niceRatingBar.setRating(data.getStars());
        // The Disable status is applied after the stars are set, which makes the bar display-only.
        niceRatingBar.setRatingStatus(RatingStatus.Disable);

        // The reply block is shown only for non-null, non-empty reply text. Otherwise it is GONE,
        // which also hides a reply left over from a recycled row.
        if (!TextUtils.isEmpty(data.getReplyComment())) {
            tv_replyComment.setText(data.getReplyComment());
            lin_reply.setVisibility(View.VISIBLE);
        } else {
            lin_reply.setVisibility(View.GONE);
        }
    }
}
