/*
 * Binds one OrderCoupon into a coupon list row. setData fills in the name, validity dates, minimum
 * spend, store range, value, tags and rule text, and shows either a selectable check mark or a
 * disabling mask. Row clicks go to the inherited item-click listener, while clicks on lin_detail
 * expand or collapse the rules panel. Both listeners pass through AopAspect with a closure whose
 * run method calls a static aroundBody method that does the real setOnClickListener.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.coupon.CouponType;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderCouponViewHolder extends RecyclerViewHolder<OrderCoupon> {
    /**
     * Static descriptors for the two setOnClickListener calls routed through AopAspect.
     * staticPart0 describes the call on itemView, staticPart1 the call on lin_detail.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    @BindView(R.id.bgView)
    ImageView bgView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvBubble)
    TextView tvBubble;
    @BindView(R.id.expiredView)
    ImageView expiredView;
    @BindView(R.id.checkBox)
    public ImageView checkBox;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.lin_rules)
    LinearLayout lin_rules;
    @BindView(R.id.tv_rules)
    TextView tv_rules;

    @BindView(R.id.tv_newcomer_activities)
    TextView tv_newcomer_activities;

    @BindView(R.id.lin_detail)
    LinearLayout lin_detail;
    @BindView(R.id.tv_store_exclusive)
    TextView tv_store_exclusive;

    static {
        // Runs once at class load, so staticPart0 and staticPart1 are set before any setData call
        // builds a JoinPoint from them.
        initJoinPoints();
    }

    // Join point metadata for the click-tracking aspect
    private static void initJoinPoints() {
        // Each makeSJP describes a method-call to setOnClickListener that takes a
        // View.OnClickListener and returns void: the first on an android.view.View receiver, the
        // second on an android.widget.LinearLayout.
        Factory factory = new Factory("OrderCouponViewHolder.java", OrderCouponViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 130);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 138);
    }

    public OrderCouponViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_coupon_list_item);
    }

    @Override
    public void setData(OrderCoupon data) {
        try {
            // Enabled coupons show the check mark, with its selected state taken from isCheck, and
            // hide the mask. Disabled coupons hide the check mark and show the mask, and the check
            // mark's selected state is left as it was.
            if (data.isEnable()) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setSelected(data.isCheck());
                mask.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.GONE);
                mask.setVisibility(View.VISIBLE);
            }
            tvName.setText(data.getName());
            // The period runs from today, not from any coupon start date, to the expiry time, with
            // both dates formatted as yyyy-MM-dd.
            tvTime.setText(tvTime.getResources().getString(R.string.coupon_use_time,
                    DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtils.formatTime(data.getExpireTime(), "yyyy-MM-dd")));
            tvMin.setText(tvMin.getResources().getString(R.string.coupon_rule_min, PriceFormatUtil.format(data.getMinConsumer()) + CurrencyUnitUtil.getUnit()));
            // An empty or null store name falls back to the all_currency string for the range.
            if (!TextUtils.isEmpty(data.getStoreName())){
                tvRange.setText(tvRange.getResources().getString(R.string.coupon_use_range,data.getStoreName()));
            }else{
                tvRange.setText(tvRange.getResources().getString(R.string.coupon_use_range,itemView.getResources().getString(R.string.all_currency)));
            }

            // Type 3 shows the amount times ten. An amount of 0.8 gives f = 8.0, which reaches
            // compareNumberNoZeros as a BigDecimal parsed from "8.0", and an amount of zero shows
            // the free string. Every other type shows the amount through PriceFormatUtil.format.
            if (data.getType() == 3) {
                // 折扣
                float f = 10 * data.getAmount();
                if (0 == f) tvValue.setText(R.string.free);
                else {
                    tvValue.setText(PriceFormatUtil.compareNumberNoZeros(new BigDecimal(String.valueOf(f) + "")));
                }

            } else
                tvValue.setText(PriceFormatUtil.format(data.getAmount()));
            // pushType 0 shows only the store-exclusive tag, 1 shows only the newcomer tag, and
            // any other value hides both.
            if (data.getPushType() == 0){
                tv_store_exclusive.setVisibility(View.VISIBLE);
                tv_newcomer_activities.setVisibility(View.GONE);
            }else if (data.getPushType() == 1){
                tv_newcomer_activities.setVisibility(View.VISIBLE);
                tv_store_exclusive.setVisibility(View.GONE);
            }else {
                tv_newcomer_activities.setVisibility(View.GONE);
                tv_store_exclusive.setVisibility(View.GONE);
            }

            // The rules label and the instructions go into two spans coloured #111111 and #666666
            // and are parsed as HTML. A null instructions value is formatted as the text null.
            tv_rules.setText(Html.fromHtml(String.format("<span style=\"color:#111111\">%s </span><span style=\"color:#666666\">%s</span>",
                    ResourceUtil.getResString(R.string.use_rules),data.getInstructions())));

            // Resist and both range types get the red background with the currency unit in the
            // bubble, and Discount gets the yellow one with the discount sign. Any other type
            // leaves the background and bubble as the previous bind set them.
            if (data.getType() == CouponType.Resist.getValue() || data.getType() == CouponType.RangeAll.getValue() || data.getType() == CouponType.RangeDesignated.getValue()) {

                bgView.setBackgroundResource(R.drawable.bg_coupon_red);
                tvBubble.setText(CurrencyUnitUtil.getUnit());
            } else if (data.getType() == CouponType.Discount.getValue()) {
                tvBubble.setText(R.string.discount_sign);
                bgView.setBackgroundResource(R.drawable.bg_coupon_yellow);
            }
            expiredView.setVisibility(View.GONE);

            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than at bind time.
                    // Nothing is sent while no item listener is set.
                    if (onItemClickedListener != null){
                        onItemClickedListener.onItemClicked(v, data,getAbsoluteAdapterPosition());
                    }
                }
            };
            // Listener is set through the tracking aspect
            JoinPoint itemClickPoint = Factory.makeJP(staticPart0, this, itemView, itemClickListener);
            // Instead of calling itemView.setOnClickListener directly, the closure and its
            // JoinPoint go to the aspect along with the listener. The listener is attached when
            // the closure runs setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderCouponViewHolder$AjcClosure1(new Object[]{this, itemView, itemClickListener, itemClickPoint}).linkClosureAndJoinPoint(4112),
                    itemClickListener);

            View.OnClickListener detailClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A hidden rules panel opens with the up arrow, and a visible one closes with
                    // the down arrow. setData never resets the panel, so it stays open or closed
                    // across binds.
                    if (lin_rules.getVisibility()== View.GONE){
                        iv_icon.setImageDrawable( itemView.getResources().getDrawable(R.drawable.ic_up_gray) );

                        lin_rules.setVisibility(View.VISIBLE);
                    }else {
                        iv_icon.setImageDrawable( itemView.getResources().getDrawable(R.drawable.ic_down_gray) );

                        lin_rules.setVisibility(View.GONE);

                    }
                }
            };
            JoinPoint detailClickPoint = Factory.makeJP(staticPart1, this, lin_detail, detailClickListener);
            // Same routing for lin_detail, using staticPart1 and the closure that ends in
            // setOnClickListener_aroundBody2.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderCouponViewHolder$AjcClosure3(new Object[]{this, lin_detail, detailClickListener, detailClickPoint}).linkClosureAndJoinPoint(4112),
                    detailClickListener);
        } catch (Throwable throwable) {
            // Any Throwable from the body, checked or not, leaves setData as the same object
            // without wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Does the real listener attachment once the aspect runs the closure. holder and point match
     * the closure's argument list but are not used.
     */
    static final void setOnClickListener_aroundBody0(OrderCouponViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(OrderCouponViewHolder holder, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the original throwable propagates
        // unchanged. The method never returns, and its RuntimeException return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }
}
