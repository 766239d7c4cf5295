/*
 * Handles taps on a coupon row's label by branching on coupon status: it requests a QR code, opens
 * one of three refund screens, or shows a cancel-failure tip dialog. The holder's type and
 * currency name are read at tap time, not when the listener is built. Each dialog show goes
 * through AopAspect.dialogShowAround with a closure, so the aspect wraps the real show call.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.CancelFailTipDialog;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.ui.RefundFailedActivity;
import com.dorrovik.mall.groupbuy.ui.RefundSuccessActivity;
import com.dorrovik.mall.groupbuy.ui.RefundingActivity;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponClickListener implements View.OnClickListener {

    /**
     * Built once in the static block below and reused for every join point this class creates.
     */
    private static JoinPoint.StaticPart showJoinPoint = null;

    final GBCouponInfoViewHolder viewHolder;
    final GBOrderDetail.GroupBuyOrderCodeInfoVO vo;

    static {
        initJoinPoints();
    }

    // Static join point for the tracked dialog show call
    private static void initJoinPoints() {
        Factory factory = new Factory("GBCouponInfoViewHolder.java", CouponClickListener.class);
        showJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.groupbuy.dialog.CancelFailTipDialog", "", "", "",
                        "void"), 161);
    }

    CouponClickListener(GBCouponInfoViewHolder viewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO vo) {
        this.viewHolder = viewHolder;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        // Status 10 fetches the QR codes for this coupon code and hands the reply to
        // QrCodeCallback, which shows the dialog; statuses not matched below do nothing on tap.
        if (vo.getCouponCodeStatus() == 10) {
            GBHttpMethods.getInstance().getQrCode(1, vo.getCouponCode(), "", new QrCodeCallback(this));
        } else if (vo.getCouponCodeStatus() == 70) {
            RefundingActivity.start(viewHolder.itemView.getContext(), vo.getId(), 1, viewHolder.type, viewHolder.currencyName);
        } else if (vo.getCouponCodeStatus() == 90) {
            RefundSuccessActivity.start(viewHolder.itemView.getContext(), vo.getId(), 1, viewHolder.type, viewHolder.currencyName);
        } else if (vo.getCouponCodeStatus() == 60) {
            // With type 1 a tap on status 60 does nothing; other types get the tip dialog filled
            // with the status detail.
            if (viewHolder.type != 1) {
                CancelFailTipDialog cancelFailTipDialog = new CancelFailTipDialog(viewHolder.itemView.getContext(), R.layout.dialog_coupon_cancel_fail_tip);
                cancelFailTipDialog.setData(vo.getCouponCodeStatusDetail());
                JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, cancelFailTipDialog);
                try {
                    // Order must match the casts in CouponClickListener$AjcClosure1.run: listener,
                    // dialog, join point.
                    Object[] closureState = {this, cancelFailTipDialog, joinPoint};
                    AopAspect.aspectOf().dialogShowAround(new CouponClickListener$AjcClosure1(closureState).linkClosureAndJoinPoint(4112));
                } catch (Throwable throwable) {
                    // The advice may throw any Throwable; this rethrows it unchanged from an
                    // onClick that declares none.
                    throw sneakyThrow(throwable);
                }
            }
        } else if (vo.getCouponCodeStatus() == 80) {
            RefundFailedActivity.start(viewHolder.itemView.getContext(), vo.getId(), 1, viewHolder.type, viewHolder.currencyName);
        }
    }

    static final void showAroundBody(CouponClickListener listener, CancelFailTipDialog dialog, JoinPoint joinPoint) {
        dialog.show();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
