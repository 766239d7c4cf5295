/*
 * Opens the free-delivery tip when its view is tapped. Each tap builds a CommTipDialog whose title
 * and content are the order response's deliver-coupon least-amount texts. The dialog's show() then
 * goes through AopAspect.dialogShowAround with a closure. The closure calls show_aroundBody0, and
 * only that call shows the dialog.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateOrderNewActivity$DeliveryTipClickListener implements View.OnClickListener {
    
    /**
     * Describes the CommTipDialog.show call. It is filled once by the static initializer below,
     * before any click can use it.
     */
    private static JoinPoint.StaticPart showPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity$DeliveryTipClickListener.class);
        showPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "", "void"), 444);
    }

    final GenerateOrderResponse generateOrderResponse;
    final CreateOrderNewActivity activity;

    CreateOrderNewActivity$DeliveryTipClickListener(CreateOrderNewActivity createOrderNewActivity, GenerateOrderResponse generateOrderResponse) {
        this.activity = createOrderNewActivity;
        this.generateOrderResponse = generateOrderResponse;
    }

    static {
        // Static initialization runs before the first instance is built, so showPoint is set
        // before onClick can run.
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            // A new dialog is built on each tap, so repeated taps each open their own dialog.
            CommTipDialog show = new CommTipDialog(this.activity, R.layout.dialog_free_deliver_describe);
            show.setContent(this.generateOrderResponse.getDeliverCouponLeastAmountDesc());
            ((TextView) show.findViewById(R.id.store_name)).setText(this.generateOrderResponse.getDeliverCouponLeastAmountTitle());
            // The state array order (listener, dialog, join point) must match the casts in the
            // closure's run.
            AopAspect.aspectOf().dialogShowAround(new CreateOrderNewActivity$DeliveryTipClickListener$AjcClosure1(new Object[]{this, show, Factory.makeJP(showPoint, this, show)}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any throwable, even a checked one thrown by the aspect, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The body the closure runs when the advice proceeds; the join point is accepted but not read
     * here.
     */
    static final void show_aroundBody0(CreateOrderNewActivity$DeliveryTipClickListener outer, CommTipDialog show, JoinPoint joinPoint) {
        show.show();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the throwable pass as it is, without a wrapper or a throws clause.
        throw (T) thrown;
    }
}
