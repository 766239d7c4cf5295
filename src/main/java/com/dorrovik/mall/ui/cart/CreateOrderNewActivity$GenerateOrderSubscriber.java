/*
 * Handles the generate-order response. It closes the loading dialog, opens a confirm-order tip
 * dialog when the response carries a description, and then fills the order screen. Opening a tip
 * raises the activity's dialog total. The dismiss listener defers payment setup until the
 * dismissed count catches up with that total. The dialog's show() goes through
 * AopAspect.dialogShowAround with a closure that calls show_aroundBody0.
 */
package com.dorrovik.mall.ui.cart;

import android.text.TextUtils;
import android.widget.TextView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateOrderNewActivity$GenerateOrderSubscriber extends ZSubscriber<GenerateOrderResponse> {
    
    /**
     * Describes the CommTipDialog.show call. The static initializer sets it before any response is
     * handled.
     */
    private static JoinPoint.StaticPart showPoint = null;
    
    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity$GenerateOrderSubscriber.class);
        showPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "", "void"), 257);
    }
    
    final CreateOrderNewActivity activity;
    @Override
    public void accept(final GenerateOrderResponse generateOrderResponse) throws Throwable {
        // Closed first, so the loading dialog is gone before any tip dialog or data appears.
        LoadingDialog.dismiss(CreateOrderNewActivity$GenerateOrderSubscriber.this.activity);

        // When the description is empty, no tip opens, the total stays the same, and this method
        // does not call initPaymentInfo itself.
        if (!TextUtils.isEmpty(generateOrderResponse.getConfirmOrderDesc())) {
            final CommTipDialog commtipDialog = new CommTipDialog(CreateOrderNewActivity$GenerateOrderSubscriber.this.activity,
                    R.layout.dialog_free_deliver_describe);
            commtipDialog.setContent(generateOrderResponse.getConfirmOrderDesc());
            ((TextView) commtipDialog.findViewById(R.id.store_name)).setText(CreateOrderNewActivity$GenerateOrderSubscriber.this.activity.getString(
                    R.string.confirm_order));
            // Set before show so that a dismissal is always counted against this response.
            commtipDialog.setOnDismissListener(new CreateOrderNewActivity$GenerateOrderSubscriber$TipDismissListener(this, generateOrderResponse));
            // The state array (subscriber, dialog, join point) must keep the order the closure's
            // run casts.
            AopAspect.aspectOf().dialogShowAround(
                    new CreateOrderNewActivity$GenerateOrderSubscriber$AjcClosure1(new Object[]
                            {
                                    this, commtipDialog,
                                    Factory.makeJP(
                                            showPoint, this, commtipDialog)
                            }
                    )
                            .linkClosureAndJoinPoint(
                                    4112)
            );
            // Raised after the show request, so the total already includes this dialog by the time
            // the user can dismiss it.
            CreateOrderNewActivity$GenerateOrderSubscriber.this.activity.showDialogNumTotal++;
        }
        // Cleared on every response, whether or not a tip was opened.
        CreateOrderNewActivity$GenerateOrderSubscriber.this.activity.isSelectDeliveryCoupon = false;
        // The screen is filled at once, without waiting for the tip dialog to close; only payment
        // setup waits for it.
        CreateOrderNewActivity$GenerateOrderSubscriber.this.activity.populateData(generateOrderResponse);
    }
    
    /**
     * The body the closure runs when the advice proceeds. Only this call shows the confirm-order
     * dialog.
     */
    static final void show_aroundBody0(CreateOrderNewActivity$GenerateOrderSubscriber subscriber, CommTipDialog show, JoinPoint joinPoint) {
        show.show();
    }
    
    static {
        initJoinPoints();
    }
    
    CreateOrderNewActivity$GenerateOrderSubscriber(CreateOrderNewActivity activity) {
        super();
        this.activity = activity;
    }
}
