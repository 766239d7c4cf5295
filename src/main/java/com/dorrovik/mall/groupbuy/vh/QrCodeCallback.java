/*
 * Receives the QR code list that CouponClickListener requests for a status-10 coupon and shows it
 * in a SeeCouponDialog. The dialog takes its context, coupon code and order id from the listener's
 * holder as they stand when the reply arrives. The show call goes through
 * AopAspect.dialogShowAround with a closure.
 */
package com.dorrovik.mall.groupbuy.vh;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.SeeCouponDialog;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrCodeCallback extends ZSubscriber<List<QRCodeResponse>> {

    private static JoinPoint.StaticPart showJoinPoint = null;

    final CouponClickListener clickListener;

    static {
        initJoinPoints();
    }

    // Static join point for the tracked dialog show call
    private static void initJoinPoints() {
        Factory factory = new Factory("GBCouponInfoViewHolder.java", QrCodeCallback.class);
        showJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.groupbuy.dialog.SeeCouponDialog", "", "", "",
                        "void"), 147);
    }

    QrCodeCallback(CouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void accept(List<QRCodeResponse> qrCodeResponses) throws Throwable {
        // A null or empty reply shows nothing; otherwise only the first entry is used, so for a
        // list of two responses only index 0 is displayed.
        if (qrCodeResponses != null && qrCodeResponses.size() > 0) {
            SeeCouponDialog seeCouponDialog = new SeeCouponDialog(clickListener.viewHolder.itemView.getContext(), R.layout.dialog_see_coupon, clickListener.vo.getCouponCode());
            seeCouponDialog.setData(qrCodeResponses.get(0), clickListener.viewHolder.orderId);
            JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, seeCouponDialog);
            // Order must match the casts in QrCodeCallback$AjcClosure1.run; accept declares
            // Throwable, so it needs no rethrow wrapper.
            Object[] closureState = {this, seeCouponDialog, joinPoint};
            AopAspect.aspectOf().dialogShowAround(new QrCodeCallback$AjcClosure1(closureState).linkClosureAndJoinPoint(4112));
        }
    }

    static final void showAroundBody(QrCodeCallback callback, SeeCouponDialog dialog, JoinPoint joinPoint) {
        dialog.show();
    }
}
