/*
 * Binds one MyComment into a list row that shows the store, date, star rating, delivery face icon,
 * comment text, picture strip, follow-up comment and merchant reply, and sends row taps to the
 * follow-up, delete, detail and order screens. The constructor builds one shared click listener.
 * setData attaches that listener to the row's views on every bind, and the listener reads the
 * bound item through getItemData() only when a tap happens. Deleting asks for confirmation in a
 * dialog, then calls the server. On success it posts the row's layout position on the "delComment"
 * LiveDataBus channel.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.MyComment;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.me.FollowCommentActivity;
import com.dorrovik.mall.ui.me.MyCommentDetailActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.viewholder.PicViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.dialog.LoadingDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.HRecyclerView;

public class MyCommentViewHolder extends RecyclerViewHolder<MyComment> {
    @BindView((R.id.iv_avatar))
    ImageView iv_avatar;
    @BindView((R.id.tv_name))
    TextView tv_name;
    @BindView((R.id.tv_date))
    TextView tv_date;
    @BindView((R.id.nrb_star))
    NiceRatingBar nrb_star;
    @BindView((R.id.iv_face))
    ImageView iv_face;
    @BindView((R.id.tv_faceTip))
    TextView tv_faceTip;
    @BindView((R.id.tv_comment))
    TextView tv_comment;
    @BindView((R.id.tv_fllowCommentContent))
    TextView tv_fllowCommentContent;
    @BindView((R.id.tv_followComment))
    TextView tv_followComment;
    @BindView((R.id.tv_del))
    TextView tv_del;
    @BindView((R.id.tv_lookUp))
    TextView tv_lookUp;

    @BindView(R.id.lin_merchantReply)
    LinearLayout lin_merchantReply;
    @BindView(R.id.tv_merchantReplyContent)
    TextView tv_merchantReplyContent;

    @BindView((R.id.rv_img))
    HRecyclerView rv_img;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    private Context mContext;

    public MyCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_my_comment);
        this.mContext = parent.getContext();
        // This has to run before any setData call, because setData hands onClickListener to the
        // views and would otherwise attach null.
        onClick();
    }

    @Override
    public void setData(final MyComment comment) {

        Glide.with(iv_avatar).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default)).load(comment.getStoreIcon()).into(iv_avatar);
        tv_name.setText(comment.getStoreName());
        // Only the day part of the creation time is shown.
        tv_date.setText(DateUtils.formatTime(comment.getCreateTime(),"yyyy-MM-dd"));
        nrb_star.setRating(comment.getStar());
        // The rating bar is set to Disable status, so it only displays the stars and takes no
        // input.
        nrb_star.setRatingStatus(RatingStatus.Disable);
        // The face icon follows the delivery star score: 1 shows bad, 2 shows so-so and 3 shows
        // good. Any other value, including 0, falls back to the so-so icon.
        switch (comment.getDeliverCommentContentDto().getStars()) {
            case 1:
                iv_face.setImageResource(R.drawable.ic_comment_bad_s);
                break;
            case 2:
                iv_face.setImageResource(R.drawable.ic_comment_soso_s);
                break;
            case 3:
                iv_face.setImageResource(R.drawable.ic_comment_good_s);
                break;
            default:
                iv_face.setImageResource(R.drawable.ic_comment_soso_s);
                break;
        }
        tv_faceTip.setText(comment.getDeliverCommentContentDto().getTagName());
        // Both branches set the visibility, so a recycled row never keeps the text or visibility
        // of the item it showed before.
        if (!TextUtils.isEmpty(comment.getCommentContent())) {
            tv_comment.setText(comment.getCommentContent());
            tv_comment.setVisibility(View.VISIBLE);
        }else {
            tv_comment.setVisibility(View.GONE);
        }

        if(comment.getPics()!=null&&comment.getPics().size()>0){
            // A new adapter is built on every bind. The tap handler is set in
            // onViewAttachedToWindow, so each picture holder gets it whenever it is shown,
            // including after recycling.
            com.lanriza.kit.base.RecyclerViewAdapter picAdapter=new com.lanriza.kit.base.RecyclerViewAdapter<PicViewHolder, String>(comment.getPics()){
                @Override
                public void onViewAttachedToWindow(PicViewHolder holder) {
                    super.onViewAttachedToWindow(holder);
                    holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                        @Override
                        public void onClick(int i) {
                            try {
                                // At tap time the full picture list opens in the previewer,
                                // starting at the index the picture holder reports.
                                if (comment.getPics() != null && comment.getPics().size() > 0) {
                                    ImagePreview.getInstance()
                                            .setContext(MyCommentViewHolder.this.itemView.getContext())
                                            .setImageList(comment.getPics())
                                            .setIndex(i)
                                            .start();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
            rv_img.setAdapter(picAdapter);
            rv_img.setVisibility(View.VISIBLE);
        }else {
            rv_img.setVisibility(View.GONE);
        }

        // When the follow-up status is 0, the follow-up button shows. For any other value, the
        // follow-up content is formatted into the follow_comment_2 string and rendered as HTML.
        if (comment.getFollowCommentStatus()==0){
            tv_fllowCommentContent.setVisibility(View.GONE);
            tv_followComment.setVisibility(View.VISIBLE);
            tv_followComment.setOnClickListener(onClickListener);
        }else{
            try {
                tv_fllowCommentContent.setText(Html.fromHtml(getString(R.string.follow_comment_2,comment.getFollowCommentContent())));
                // The text stays hidden when the follow-up content is empty, even though the
                // template was still formatted.
                tv_fllowCommentContent.setVisibility(TextUtils.isEmpty(comment.getFollowCommentContent())?View.GONE:View.VISIBLE);
                tv_followComment.setVisibility(View.GONE);
            }catch (Exception e){

            }
        }


        // The merchant reply shows only when replyStatus is exactly 1.
        if (comment.getReplyStatus()==1){
            tv_merchantReplyContent.setText(comment.getReplyComment());
            lin_merchantReply.setVisibility(View.VISIBLE);
        }else{
            lin_merchantReply.setVisibility(View.GONE);
        }

        // These are set again on every bind, but it is the same listener instance each time.
        tv_del.setOnClickListener(onClickListener);
        tv_lookUp.setOnClickListener(onClickListener);
        rl_head.setOnClickListener(onClickListener);

    }

    public View.OnClickListener onClickListener;

    private void onClick() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves four views, so it dispatches on the id of the tapped view.
                switch (v.getId()) {
                    case R.id.tv_followComment:
                        followComment();
                        break;
                    case R.id.tv_del:
                        del();
                        break;
                    case R.id.tv_lookUp:
                        // getItemData() is read at tap time, so it gives the item bound to this
                        // holder when the tap happens.
                        MyCommentDetailActivity.startActivity(mContext,getItemData().getCommentId());
                        break;
                    case R.id.rl_head:
                        OrderDetailActivity.start(mContext,getItemData().getOrderId());
                        break;
                }
            }
        };

    }

    private void del() {

        // The dialog layout must contain the tv_save and iv_close views, because both are looked
        // up and given listeners below.
        final CommTipDialog commTipDialog=new CommTipDialog(mContext,R.layout.dialog_del_comment);

        commTipDialog.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commTipDialog.dismiss();
                // This cast needs the parent's context to be a FragmentActivity.
                LoadingDialog.show((FragmentActivity) mContext);
                // The position is captured when the user confirms. The success callback posts that
                // value even if the holder is rebound before the server responds.
                final int position = getLayoutPosition();
                HttpMethods.getInstance().delComment(getItemData().getCommentId(), new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object obj) {
                        LoadingDialog.dismiss((FragmentActivity) mContext);
                        // Tell the list which position was deleted
                        LiveDataBus.get().with("delComment", Integer.class).postValue(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading dialog closes and nothing is posted, so the
                        // row stays in the list.
                        super.onError(e);
                        LoadingDialog.dismiss((FragmentActivity) mContext);
                    }
                });
            }
        });
        commTipDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commTipDialog.dismiss();
            }
        });
        commTipDialog.show();

    }

    private void followComment(){
        // Passes the bound item together with its current layout position.
        FollowCommentActivity.startActivity(mContext,getItemData(),getLayoutPosition());
    }
}
