/*
 * Fills a rider-comment row from a CommentRider: the avatar through Glide with an account icon on
 * error, then the deliverer name, formatted order time, store name and order URL text. The
 * constructor builds one shared click listener. Each setData call attaches that listener to both
 * the lin_notNeed and lin_need layouts through the AopAspect tracking aspect, whose closures call
 * back into the static setter methods. A tap on either layout opens RiderCommentActivity for the
 * row's item, passing false for lin_notNeed and true for lin_need.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.ui.me.RiderCommentActivity;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.GlideManager;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WaitCommentRiderViewHolder extends RecyclerViewHolder<CommentRider> {
    /**
     * Both are filled by the static initializer before any holder is constructed, so setData can
     * build join points from them.
     */
    private static JoinPoint.StaticPart notNeedClickJoinPoint = null;
    private static JoinPoint.StaticPart needClickJoinPoint = null;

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

    @BindView(R.id.lin_notNeed)
    LinearLayout lin_notNeed;

    @BindView(R.id.lin_need)
    LinearLayout lin_need;

    /**
     * Built once per holder and reused on every bind, so rebinding a row creates no new listener
     * object.
     */
    public View.OnClickListener onClickListener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WaitCommentRiderViewHolder.java", WaitCommentRiderViewHolder.class);
        notNeedClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 58);
        needClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 59);
    }

    public WaitCommentRiderViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_wait_comment_rider);

        // Sets onClickListener before any setData call can read it; setData passes that field to
        // both layouts.
        onClick();
    }

    @Override
    public void setData(CommentRider data) {
        try {
            // If the icon fails to load, Glide shows the account drawable.
            GlideManager.displayImageCache(iv_avatar, data.getDeliverIcon(), new RequestOptions().error(R.drawable.ic_account));
            tv_name.setText(data.getDeliverName());
            tv_time.setText(DateUtils.formatTime(data.getCreateOrderTime(), "yyyy年M月d日 HH:mm"));
            tv_shopName.setText(data.getStoreName());
            tv_address.setText(data.getOrderUrl());

            // Both listeners are set through the tracking aspect
            LinearLayout notNeedView = this.lin_notNeed;
            View.OnClickListener notNeedListener = this.onClickListener;
            JoinPoint notNeedPoint = Factory.makeJP(notNeedClickJoinPoint, this, notNeedView, notNeedListener);
            // The state order (holder, layout, listener, join point) must match the casts in
            // WaitCommentRiderViewHolder$AjcClosure1.run.
            AopAspect.aspectOf().setOnClickListenerAround(new WaitCommentRiderViewHolder$AjcClosure1(new Object[] {this, notNeedView, notNeedListener, notNeedPoint}).linkClosureAndJoinPoint(4112), notNeedListener);

            LinearLayout needView = this.lin_need;
            View.OnClickListener needListener = this.onClickListener;
            JoinPoint needPoint = Factory.makeJP(needClickJoinPoint, this, needView, needListener);
            // Same pattern for lin_need, which AjcClosure3 passes to setOnClickListenerNeed.
            AopAspect.aspectOf().setOnClickListenerAround(new WaitCommentRiderViewHolder$AjcClosure3(new Object[] {this, needView, needListener, needPoint}).linkClosureAndJoinPoint(4112), needListener);
        } catch (Throwable t) {
            // Rethrows any failure, checked or unchecked, without wrapping it.
            throw rethrow(t);
        }
    }

    /**
     * Reached from AjcClosure1.run when the aspect proceeds; the holder and join point arguments
     * go unused here.
     */
    static final void setOnClickListenerNotNeed(WaitCommentRiderViewHolder holder, LinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListenerNeed(WaitCommentRiderViewHolder holder, LinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    private void onClick() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's id picks the flag passed to RiderCommentActivity; clicks on
                // any other id do nothing.
                switch (v.getId()) {
                    case R.id.lin_notNeed:
                        RiderCommentActivity.startActivity(itemView.getContext(), getItemData(), false);
                        break;

                    case R.id.lin_need:
                        RiderCommentActivity.startActivity(itemView.getContext(), getItemData(), true);
                        break;
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
