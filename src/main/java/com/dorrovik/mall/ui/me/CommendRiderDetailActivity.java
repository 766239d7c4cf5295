/*
 * Shows the details of one rider review. startActivity passes a CommentRider under "comment".
 * initView reads it, asks CommentRiderViewModel for the order's review detail using the order id
 * and the logged-in user id, and observes the resulting LiveData. Each emission fills the header
 * (avatar, name, time, store, order URL and positive or negative styling) from the passed comment.
 * It fills the review time, remark and tag chips from the fetched detail. initData is empty; all
 * loading starts in initView.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.CommentRiderDetail;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.ui.me.vm.CommentRiderViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.DateUtils;

public class CommendRiderDetailActivity extends CustomToolBarActivity<CommentRiderViewModel> {
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_need_status)
    TextView tv_need_status;
    @BindView(R.id.tv_comment_status)
    TextView tv_comment_status;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.lin_frame)
    LinearLayout lin_frame;
    @BindView(R.id.flow)
    FlowLayout mFlowLayout;

    private CommentRider comment;

    /**
     * The extra is read back with getParcelableExtra, so CommentRider must be Parcelable.
     */
    public static void startActivity(Context context, CommentRider comment) {
        Intent intent = new Intent(context, CommendRiderDetailActivity.class);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(R.string.comment_detail);
        setToolBarBackgound(getStatusColor());
        comment = getIntent().getParcelableExtra("comment");
        // The order id comes from the passed comment; the user id comes from the user stored in
        // DataStore.
        mViewModel.deliverCommentDetail(comment.getOrderId(), DataStore.getInstance().getMe().getUserId());
        mViewModel.getCommentRiderDetailLiveData().observe(this, new Observer<CommentRiderDetail>() {
            @Override
            public void onChanged(CommentRiderDetail data) {
                // The header uses the comment from the intent, not the response, so it matches
                // what the previous screen showed.
                if (comment != null) {
                    // A failed or empty avatar load falls back to the default avatar drawable.
                    Glide.with(iv_avatar).applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default)).load(comment.getDeliverIcon()).into(iv_avatar);
                    tv_name.setText(comment.getDeliverName());
                    // The pattern gives year, month and day with Chinese unit characters, followed
                    // by 24-hour time.
                    tv_time.setText(DateUtils.formatTime(comment.getCreateOrderTime(), "yyyy年M月d日 HH:mm"));
                    tv_shopName.setText(comment.getStoreName());
                    tv_address.setText(comment.getOrderUrl());
                    // good == 1 applies the green positive style and good == 2 the orange negative
                    // style. Any other value leaves the tip, icon, status and frame at their
                    // layout defaults.
                    if (comment.getGood() == 1) {
                        tv_tip.setText(getString(R.string.need_tip));
                        tv_tip.setTextColor(getResources().getColor(R.color.green_35C2AB));
                        iv_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_smiley));
                        tv_need_status.setText(getResources().getString(R.string.need_deliver));
                        tv_need_status.setTextColor(getResources().getColor(R.color.green));
                        lin_frame.setBackground(getResources().getDrawable(R.drawable.ic_green_frame));
                    } else if (comment.getGood() == 2) {
                        tv_tip.setText(getString(R.string.no_need_tip));
                        tv_tip.setTextColor(getResources().getColor(R.color.yellow_FFFF8100));
                        iv_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_cry_face));
                        tv_need_status.setText(getResources().getString(R.string.not_need_deliver));
                        tv_need_status.setTextColor(getResources().getColor(R.color.orange_ff8100));
                        lin_frame.setBackground(getResources().getDrawable(R.drawable.ic_orange_frame));
                    }
                }
                // The comment time is inserted into the evaluation_time format string.
                tv_comment_status.setText(getResources().getString(R.string.evaluation_time, data.getCommentTime()));
                tv_comment.setText(data.getRemark());

                // A null or empty tag list hides the chip area entirely.
                if (data.getTagList() != null && !data.getTagList().isEmpty()) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    // Existing chips are removed first so a repeat emission does not duplicate
                    // tags.
                    mFlowLayout.removeAllViews();
                    mFlowLayout.setRowSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
                    mFlowLayout.setChildSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
                    for (int i = 0; i < data.getTagList().size(); i++) {
                        CommentRiderDetail.TagListBean tagBean = data.getTagList().get(i);
                        // The root of comment_rider_detail must be a TextView or this cast fails.
                        // Inflating with a null parent means no layout params from the XML root
                        // are applied.
                        TextView textView = (TextView) LayoutInflater.from(CommendRiderDetailActivity.this).inflate(R.layout.comment_rider_detail, null);
                        // Chinese tag names are used only when the app language is exactly "zh";
                        // every other language gets the English name.
                        if (BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("zh")) {
                            textView.setText(tagBean.getTagName());
                        } else {
                            textView.setText(tagBean.getTagEnName());
                        }
                        mFlowLayout.addView(textView);
                    }
                } else {
                    mFlowLayout.setVisibility(View.GONE);
                }

            }
        });
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_commend_rider_detail;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initData() {

    }
}
