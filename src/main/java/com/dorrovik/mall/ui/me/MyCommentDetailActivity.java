/*
 * Shows one of the user's own comments in three sections (store, delivery rider and goods), plus a
 * panel driven by the store comment's anonymous status. The comment id arrives as an intent extra.
 * initData asks the view model for the detail, and the LiveData observer registered in initView
 * passes each result to showDetail, which fills every section. Agree and refuse taps post a
 * decision through HttpMethods and, on success, request the detail again, so the same observer
 * redraws the screen. Launching and both click-listener bindings are routed through the tracking
 * aspect, using join-point descriptors built once when the class loads.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.GoodsComment;
import com.dorrovik.mall.entity.MyComment;
import com.dorrovik.mall.entity.MyCommentDetail;
import com.dorrovik.mall.entity.MyCommentRider;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.vm.MyCommentModel;
import com.dorrovik.mall.viewholder.GoodsCommentDetailViewHolder;
import com.dorrovik.mall.viewholder.PicViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.kaelli.niceratingbar.RatingStatus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.VRecyclerView;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyCommentDetailActivity extends CustomToolBarActivity<MyCommentModel> {
    // Join point descriptors used by the tracking aspect
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;

    static {
        // Static initializers run in textual order, so this runs after the "= null" field
        // initializers above. If the block were moved above those declarations, the built
        // descriptors would be reset to null.
        initJoinPoints();
    }

    /**
     * Builds one descriptor for the context's startActivity call and two for setOnClickListener on
     * a TextView. The two listener descriptors share one signature and differ only in their last
     * argument.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyCommentDetailActivity.java", MyCommentDetailActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 110);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 243);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 250);
    }

    /**
     * Stores commentId under the "commentId" extra that initData reads back. The aspect is
     * notified first only when context is an Application, with the context as target and the
     * intent as argument. Other contexts start the activity directly. The catch rethrows whatever
     * was thrown unchanged, so a failure from the aspect or from startActivity reaches the caller
     * as is.
     */
    public static void startActivity(Context context, long commentId) {
        try {
            Intent intent = new Intent(context, MyCommentDetailActivity.class);
            intent.putExtra("commentId", commentId);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @BindView(R.id.tv_dateMerchant)
    TextView tv_dateMerchant;
    @BindView(R.id.iv_avatarMerchant)
    ImageView iv_avatarMerchant;
    @BindView(R.id.tv_nameMerchant)
    TextView tv_nameMerchant;
    @BindView(R.id.nrb_star)
    NiceRatingBar nrb_star;
    @BindView(R.id.tv_commtentContentMerchant)
    TextView tv_commtentContentMerchant;
    @BindView(R.id.rv_imgMerchant)
    HRecyclerView rv_imgMerchant;
    @BindView(R.id.tv_fllowComment)
    TextView tv_fllowComment;
    @BindView(R.id.tv_merchantReplyContent)
    TextView tv_merchantReplyContent;
    @BindView(R.id.lin_merchantReply)
    LinearLayout lin_merchantReply;

    @BindView(R.id.tv_dateRider)
    TextView tv_dateRider;
    @BindView(R.id.iv_avatarRider)
    ImageView iv_avatarRider;
    @BindView(R.id.tv_nameRider)
    TextView tv_nameRider;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_faceTip)
    TextView tv_faceTip;
    @BindView(R.id.tv_commtentContentRider)
    TextView tv_commtentContentRider;
    @BindView(R.id.tv_dateGoods)
    TextView tv_dateGoods;
    @BindView(R.id.rv_goods)
    VRecyclerView rv_goods;

    @BindView(R.id.cl_apply_content)
    ConstraintLayout cl_apply_content;
    @BindView(R.id.tv_apply_title)
    TextView tv_apply_title;
    @BindView(R.id.tv_apply_content)
    TextView tv_apply_content;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;
    @BindView(R.id.tv_refused)
    TextView tv_refused;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_already_refused)
    TextView tv_already_refused;

    /**
     * Set from the intent in initData; 0 means no id was passed.
     */
    private long commentId;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_comment_detail;
    }

    @Override
    public void initView() {
        setTitle(R.string.comment_detail);
        setToolBarBackgound(getStatusColor());
        // The observer is bound to this activity's lifecycle, so the latest detail arrives once
        // the screen is active. Every detail, including the reload after agree or refuse, goes
        // through showDetail.
        mViewModel.getMyCommentDetailLiveData().observe(this, myCommentDetail -> showDetail(myCommentDetail));
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which returns without any request, leaving each section as
        // laid out.
        commentId = getIntent().getLongExtra("commentId", 0);
        if (commentId == 0) {
            return;
        }
        mViewModel.getCommentDetail(commentId);
    }

    /**
     * Fills the panel first, then the store, rider and goods sections. detail, its store part and
     * its rider part must be non-null, since each is dereferenced directly.
     */
    private void showDetail(MyCommentDetail detail) {
        shwoAnonymousLayout(detail);
        final MyComment merchant = detail.getStoreCommentContentDto();
        tv_dateMerchant.setText(DateUtils.formatTime(merchant.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // If the load fails, the default avatar is shown instead.
        Glide.with(iv_avatarMerchant)
                .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default))
                .load(merchant.getStoreIcon())
                .into(iv_avatarMerchant);
        tv_nameMerchant.setText(merchant.getStoreName());
        // The star value is shown with the bar set to its Disable status.
        nrb_star.setRating(merchant.getStar());
        nrb_star.setRatingStatus(RatingStatus.Disable);
        tv_commtentContentMerchant.setText(merchant.getCommentContent());
        // Each holder gets its click handler when it attaches to the window. A tap opens
        // ImagePreview over the same picture list at the tapped position, so position 2 opens the
        // third picture.
        RecyclerViewAdapter imageAdapter = new RecyclerViewAdapter<PicViewHolder, String>(merchant.getPics()) {
            @Override
            public void onViewAttachedToWindow(PicViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                    @Override
                    public void onClick(int position) {
                        try {
                            // Returns on a null or empty list. Any exception while opening the
                            // preview is printed and swallowed.
                            if (null == merchant.getPics() || merchant.getPics().size() <= 0) {
                                return;
                            }

                            ImagePreview.getInstance()
                                    .setContext(MyCommentDetailActivity.this)
                                    .setImageList(merchant.getPics())
                                    .setIndex(position)
                                    .start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        rv_imgMerchant.setAdapter(imageAdapter);
        // The follow-up text is inserted into the follow_comment_2 format string, and the result
        // is parsed as HTML, so markup in that resource is rendered.
        if (TextUtils.isEmpty(merchant.getFollowCommentContent())) {
            tv_fllowComment.setVisibility(View.GONE);
        } else {
            tv_fllowComment.setText(Html.fromHtml(getString(R.string.follow_comment_2, merchant.getFollowCommentContent())));
            tv_fllowComment.setVisibility(View.VISIBLE);
        }
        // The reply block shows only when the store reply is non-empty.
        if (TextUtils.isEmpty(merchant.getReplyComment())) {
            lin_merchantReply.setVisibility(View.GONE);
        } else {
            tv_merchantReplyContent.setText(merchant.getReplyComment());
            lin_merchantReply.setVisibility(View.VISIBLE);
        }

        MyCommentRider rider = detail.getDeliverCommentContentDto();
        tv_dateRider.setText(DateUtils.formatTime(rider.getCreateTime(), "yyyy-MM-dd HH:mm"));
        Glide.with(iv_avatarRider)
                .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_avatar_default))
                .load(rider.getDeliverImg())
                .into(iv_avatarRider);
        tv_nameRider.setText(rider.getDeliverName());
        // Maps stars 1, 2 and 3 to the bad, soso and good faces; any other value, such as 0 or 5,
        // falls back to soso.
        switch (rider.getStars()) {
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
        tv_faceTip.setText(rider.getTagName());
        tv_commtentContentRider.setText(rider.getCommentContent());

        // The goods date comes from the first entry only. A null or empty list leaves the goods
        // date and list as they were.
        List<GoodsComment> productCommentDtoList = detail.getProductCommentDtoList();
        if (null != productCommentDtoList && productCommentDtoList.size() > 0) {
            tv_dateGoods.setText(DateUtils.formatTime(productCommentDtoList.get(0).getCreateTime(), "yyyy-MM-dd HH:mm"));
            RecyclerViewAdapter goodsAdapter = new RecyclerViewAdapter<GoodsCommentDetailViewHolder, GoodsComment>(productCommentDtoList) {

            };
            rv_goods.setAdapter(goodsAdapter);
        }
    }

    /**
     * Status 0 hides the panel and status 1 shows the agree and refuse buttons. Status 2 shows the
     * agreed title with the content and buttons hidden. Any other value changes nothing. Only
     * status 1 binds listeners, and the catch rethrows anything unchanged.
     */
    private void shwoAnonymousLayout(final MyCommentDetail myCommentDetail) {
        try {
            switch (myCommentDetail.getStoreCommentContentDto().getAnonymousStatus()) {
                case 0:
                    cl_apply_content.setVisibility(View.GONE);
                    break;
                case 1:
                    cl_apply_content.setVisibility(View.VISIBLE);
                    tv_already_refused.setVisibility(View.GONE);
                    TextView agreeView = this.tv_agree;
                    View.OnClickListener agreeListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agree sends status 1 for the store comment's id, narrowed to int.
                            commentApplyDispose((int) myCommentDetail.getStoreCommentContentDto().getCommentId(), 1);
                        }
                    };
                    // Listener is set through the tracking aspect
                    JoinPoint agreePoint = Factory.makeJP(staticPart1, this, agreeView, agreeListener);
                    // The aspect receives a closure holding the activity, view, listener and join
                    // point. Running that closure calls setOnClickListener_aroundBody0, which
                    // installs the listener.
                    AopAspect.aspectOf().setOnClickListenerAround(new MyCommentDetailActivity$AjcClosure1(
                            new Object[]{this, agreeView, agreeListener, agreePoint})
                            .linkClosureAndJoinPoint(4112), agreeListener);
                    TextView refuseView = this.tv_refused;
                    View.OnClickListener refuseListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refuse sends status -1 for the same id.
                            commentApplyDispose((int) myCommentDetail.getStoreCommentContentDto().getCommentId(), -1);
                        }
                    };
                    // Routed like the agree button, but with the second listener descriptor and
                    // AjcClosure3.
                    JoinPoint refusePoint = Factory.makeJP(staticPart2, this, refuseView, refuseListener);
                    AopAspect.aspectOf().setOnClickListenerAround(new MyCommentDetailActivity$AjcClosure3(
                            new Object[]{this, refuseView, refuseListener, refusePoint})
                            .linkClosureAndJoinPoint(4112), refuseListener);
                    break;
                case 2:
                    tv_already_refused.setVisibility(View.GONE);
                    cl_apply_content.setVisibility(View.VISIBLE);
                    tv_apply_content.setVisibility(View.GONE);
                    ll_apply.setVisibility(View.GONE);
                    tv_apply_title.setText(R.string.has_agreed_to_hint);
                    break;
                // Status 3 shows the refused label with its message; unlike status 2, it does not
                // change the title text.
                case 3:
                    tv_already_refused.setVisibility(View.VISIBLE);
                    cl_apply_content.setVisibility(View.VISIBLE);
                    tv_apply_content.setVisibility(View.GONE);
                    ll_apply.setVisibility(View.GONE);
                    tv_already_refused.setText(getString(R.string.has_refused_to));
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The body each agree closure runs: it binds the listener to the view, with the activity and
     * join point carried over from the closure state.
     */
    static final void setOnClickListener_aroundBody0(MyCommentDetailActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * The refuse button's counterpart to the body above.
     */
    static final void setOnClickListener_aroundBody2(MyCommentDetailActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Shows a loading dialog and posts the decision. On success it dismisses the dialog and
     * reloads the detail, so showDetail redraws the panel with the new status. On error it runs
     * the subscriber's default handling, dismisses the dialog and reloads nothing.
     */
    private void commentApplyDispose(int commentId, int status) {
        LoadingDialog.show(this);
        HttpMethods.getInstance().commentApplyDispose(commentId, status, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) {
                LoadingDialog.dismiss(MyCommentDetailActivity.this);
                mViewModel.getCommentDetail(commentId);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                LoadingDialog.dismiss(MyCommentDetailActivity.this);
            }
        });
    }

    /**
     * initView also uses this color as the toolbar background.
     */
    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked exceptions escape with no
        // throws clause. The method never returns; its return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
