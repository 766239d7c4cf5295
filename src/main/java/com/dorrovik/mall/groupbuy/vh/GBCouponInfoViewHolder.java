/*
 * Binds one coupon code entry of a group-buy order to a list row: the code text, plus a status
 * label whose text, colour, arrow icon and strike-through depend on the coupon status. After
 * styling, setData attaches a CouponClickListener to the label and routes the setOnClickListener
 * call through AopAspect.setOnClickListenerAround via a closure. The listener and QrCodeCallback
 * read type, currencyName and orderId from this holder only when a tap or a reply arrives, so the
 * setters take effect even if called after setData. Statuses 10 and 60 show the code in black;
 * every other status greys it and strikes it through.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.utils.StringUtil;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBCouponInfoViewHolder extends RecyclerViewHolder<GBOrderDetail.GroupBuyOrderCodeInfoVO> {

    /**
     * Created once in the static block; each setData builds a fresh join point from it.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint = null;

    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.tv_see_coupon_code)
    TextView tv_see_coupon_code;

    /**
     * Passed to the refund screens; in CouponClickListener any value other than 1 enables the
     * cancel-failure dialog for status 60.
     */
    int type = 1;
    /**
     * Passed to the refund screens; null until setCurrencyName is called.
     */
    String  currencyName;
    /**
     * Handed to SeeCouponDialog when the QR code reply arrives; stays 0 unless setOrderId is
     * called.
     */
    long orderId = 0;  //优惠码与订单id的对应

    static {
        initJoinPoints();
    }

    // Static join point for the tracked setOnClickListener call
    private static void initJoinPoints() {
        Factory factory = new Factory("GBCouponInfoViewHolder.java", GBCouponInfoViewHolder.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 128);
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GBCouponInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_coupon_info_item);
    }

    /**
     * Called for each entry bound to this holder; because a holder can be bound again, each branch
     * sets strike-through and colours explicitly instead of relying on the layout's defaults.
     */
    @Override
    public void setData(final GBOrderDetail.GroupBuyOrderCodeInfoVO vo) {
        //20已使用 30订单取消 40已过期
        if (vo.getCouponCodeStatus() == 10) {
            tv_see_coupon_code.setTextColor(itemView.getResources().getColor(R.color.black_1));
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; otherwise the arrow would have empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_see_coupon_code.setText(itemView.getResources().getString(R.string.see_coupon_code));
            tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            // Clears any strike-through left by an earlier bind that took the greyed branch.
            tv_coupon_code.setPaintFlags(tv_coupon_code.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The code is formatted by StringUtil.getFileAddSpace with 4, and every branch uses
            // the same formatting.
            tv_coupon_code.setText(StringUtil.getFileAddSpace(4, vo.getCouponCode()));
            tv_coupon_code.setTextColor(itemView.getResources().getColor(R.color.black_1));
        } else if (vo.getCouponCodeStatus() == 60) {   //取消失败
            tv_see_coupon_code.setTextColor(itemView.getResources().getColor(R.color.black_1));
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.cancel_failed));
            tv_see_coupon_code.setTextColor(itemView.getResources().getColor(R.color.red_FA4C41));
            tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            tv_coupon_code.setPaintFlags(tv_coupon_code.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_coupon_code.setText(StringUtil.getFileAddSpace(4, vo.getCouponCode()));
            tv_coupon_code.setTextColor(itemView.getResources().getColor(R.color.black_1));
        } else {
            // Every status other than 10 and 60 reaches here: the code is struck through and
            // greyed before the label text is chosen.
            tv_coupon_code.setPaintFlags(tv_coupon_code.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_see_coupon_code.setTextColor(itemView.getResources().getColor(R.color.gray9));
            tv_coupon_code.setText(StringUtil.getFileAddSpace(4, vo.getCouponCode()));
            tv_coupon_code.setTextColor(itemView.getResources().getColor(R.color.gray9));
            // Statuses 20, 30 and 40 show the label with no arrow, while 50, 70, 80 and 90 add the
            // grey arrow. A status outside these keeps the label text and icon from the previous
            // bind.
            if (vo.getCouponCodeStatus() == 20) {
                tv_see_coupon_code.setText(R.string.used);
                tv_see_coupon_code.setCompoundDrawables(null, null, null, null);
            } else if (vo.getCouponCodeStatus() == 30) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.order_canceled));
                tv_see_coupon_code.setCompoundDrawables(null, null, null, null);
            } else if (vo.getCouponCodeStatus() == 40) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.expired));
                tv_see_coupon_code.setCompoundDrawables(null, null, null, null);
            } else if (vo.getCouponCodeStatus() == 50) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.to_be_merchant_confirmed));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            } else if (vo.getCouponCodeStatus() == 70) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.order_Refunding));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            } else if (vo.getCouponCodeStatus() == 80) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.refund_failed));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            } else if (vo.getCouponCodeStatus() == 90) {
                tv_see_coupon_code.setText(itemView.getContext().getResources().getString(R.string.refunded_successful));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_arrow_right_gray9);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_see_coupon_code.setCompoundDrawables(null, null, drawable, null);
            }
        }
        //查看优惠码
        CouponClickListener listener = new CouponClickListener(this, vo);
        JoinPoint joinPoint = Factory.makeJP(setOnClickListenerJoinPoint, this, tv_see_coupon_code, listener);
        try {
            // Order must match the casts in GBCouponInfoViewHolder$AjcClosure1.run: holder, label,
            // listener, join point.
            Object[] closureState = {this, tv_see_coupon_code, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new GBCouponInfoViewHolder$AjcClosure1(closureState).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, unchanged, since setData declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through the closure's run; performs the real setOnClickListener call on the label.
     */
    static final void setOnClickListenerAroundBody(GBCouponInfoViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
