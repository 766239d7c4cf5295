/*
 * Fills one store review row from a StoreComment: avatar, name, date, text, star rating, tags,
 * photos, follow-up comment and shop reply. The constructor sets up the tag list's layout once.
 * setData is then run for each comment shown in the row. Since rows are recycled, every optional
 * part is set to VISIBLE or GONE on each call, so nothing from an earlier comment is left showing.
 * Tag and photo lists get a new adapter on each bind, built from that comment's lists.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.StoreComment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.EditTextUtils;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

public class ShopRateContentViewHolder extends RecyclerViewHolder<StoreComment> {

    @BindView(R.id.avatarView)
    ImageView avatarView;

    @BindView(R.id.nameView)
    TextView nameView;

    @BindView(R.id.timeView)
    TextView timeView;

    @BindView(R.id.contentView)
    TextView contentView;

    @BindView(R.id.rv_img)
    HRecyclerView rv_img;

    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;

    @BindView(R.id.tv_fllowCommentContent)
    TextView tv_fllowCommentContent;

    @BindView(R.id.lin_reply)
    LinearLayout lin_reply;
    @BindView(R.id.tv_replyComment)
    TextView tv_replyComment;

    @BindView(R.id.rv_tag)
    HRecyclerView rv_tag;

    /**
     * Kept for resolving colors in setData.
     */
    private Context mContext;

    public ShopRateContentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_rate_content);
        mContext = parent.getContext();

        // rv_tag is used right after super(), so the base constructor must already have bound the
        // views. The decoration is added here and not in setData, because adding it on each bind
        // would pile up spacing.
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(0, 0, parent.getResources().getDimensionPixelSize(R.dimen.dp_10), parent.getResources().getDimensionPixelSize(R.dimen.dp_10));
        rv_tag.addItemDecoration(decoration);
        // Tags flow horizontally like chips and wrap into new rows, with any leftover space in a
        // row spread among its tags.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(parent.getContext())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .build();
        rv_tag.setLayoutManager(chipsLayoutManager);
    }

    @Override
    public void setData(StoreComment commend) {
        // For an anonymous comment the default avatar is shown and the user's image is never
        // loaded. Otherwise a failed load also falls back to the default.
        if (1 == commend.getAnonymous()) {
            Glide.with(avatarView).load(R.drawable.ic_avatar_default).into(avatarView);
        } else {
            Glide.with(avatarView).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default)).load(commend.getUserImg()).into(avatarView);
        }
        nameView.setText(commend.getUserNickName());
        timeView.setText(DateUtils.formatTime(commend.getCreateTime(), "yyyy.MM.dd"));
        // The literal text "null" counts as missing content, the same as an empty string.
        if (TextUtils.isEmpty(commend.getCommentContent()) || commend.getCommentContent().equals("null")) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(commend.getCommentContent());
        }
        if (commend.getTagNames() != null && commend.getTagNames().size() > 0) {
            RecyclerViewAdapter<TagViewHolder, String> adapter = new RecyclerViewAdapter<TagViewHolder, String>(commend.getTagNames()) {};
            rv_tag.setAdapter(adapter);
            rv_tag.setVisibility(View.VISIBLE);
        } else {
            rv_tag.setVisibility(View.GONE);
        }

        if (commend.getPics() != null && commend.getPics().size() > 0) {
            // The click listener is set each time a photo holder is attached to the window. It
            // captures this bind's comment, so a tap opens that comment's pictures.
            RecyclerViewAdapter<PicViewHolder, String> adapter = new RecyclerViewAdapter<PicViewHolder, String>(commend.getPics()) {
                @Override
                public void onViewAttachedToWindow(@NonNull PicViewHolder holder) {
                    super.onViewAttachedToWindow(holder);
                    holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                        @Override
                        public void onClick(int position) {
                            try {
                                // The list is checked again at tap time. Any exception from the
                                // preview is printed and swallowed, so a failed preview does not
                                // crash the list.
                                if (commend.getPics() != null && commend.getPics().size() > 0) {
                                    // The whole picture list is passed with the tapped position as
                                    // the start index. itemView here is this review row's view,
                                    // used as the context.
                                    ImagePreview.getInstance().setContext(itemView.getContext()).setImageList(commend.getPics()).setIndex(position).start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
            rv_img.setAdapter(adapter);
            rv_img.setVisibility(View.VISIBLE);
        } else {
            rv_img.setVisibility(View.GONE);
        }

        niceRatingBar.setRating(commend.getStar());
        // The bar is disabled so it only shows the stored star count.
        niceRatingBar.setRatingStatus(RatingStatus.Disable);

        if (!TextUtils.isEmpty(commend.getFollowCommentContent())) {
            String text = ResourceUtil.getResString(R.string.follow_comment_1);
            // Only the prefix is colored, from index 0 to its length. With a 5-character prefix,
            // the first 5 characters take color10 and the follow-up text keeps the default color.
            SpannableString spannableString = EditTextUtils.setSomeColor(text + commend.getFollowCommentContent(), 0, text.length(), ContextCompat.getColor(mContext, R.color.color10));
            tv_fllowCommentContent.setText(spannableString);
            tv_fllowCommentContent.setVisibility(View.VISIBLE);
        } else {
            tv_fllowCommentContent.setVisibility(View.GONE);
        }

        // With no reply, the whole reply block is hidden, and the old reply text stays in
        // tv_replyComment unseen.
        if (!TextUtils.isEmpty(commend.getReplyComment())) {
            lin_reply.setVisibility(View.VISIBLE);
            tv_replyComment.setText(commend.getReplyComment());
        }else {
            lin_reply.setVisibility(View.GONE);
        }
    }

}
