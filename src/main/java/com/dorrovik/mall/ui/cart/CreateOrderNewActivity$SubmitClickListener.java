/*
 * Handles the submit button. Without an address it only shows a toast. When the order could still
 * take a whole-order delivery voucher, it shows a tip dialog first, whose buttons lead either to
 * the pay dialog or to voucher selection. Otherwise it builds the pay dialog directly. Either way,
 * the chosen pay type comes back through a confirm listener that calls the activity's submitOrder.
 * The tip's show call goes through the tracking aspect's around advice, which ends in
 * show_aroundBody0.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.Toast;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.PayMethodVO;
import com.dorrovik.mall.ui.dialog.ChoosePayDialog;
import com.dorrovik.mall.ui.dialog.CreateOrderTipDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit click: requires an address, then either goes to the pay type step or first suggests using
 * a delivery voucher.
 */
class CreateOrderNewActivity$SubmitClickListener implements View.OnClickListener {
    
    /**
     * Built once in the static initializer, and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart showPoint = null;
    
    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity$SubmitClickListener.class);
        showPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.CreateOrderTipDialog", "", "", "", "void"), 299);
    }
    
    final CreateOrderNewActivity activity;
    CreateOrderNewActivity$SubmitClickListener(CreateOrderNewActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            // The address check comes first, so neither dialog opens without an address. The next
            // branch skips the tip when there is no response yet, no usable voucher count, a
            // voucher already in use, or no delivery charge. For example, 2 usable vouchers, a
            // voucher id of 0 and a charge of 5.0 show the tip, while a charge of 0.0 goes
            // straight to the pay dialog.
            if (this.activity.orderAddressView.isEmpty()) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.activity, R.string.please_select_address, Toast.LENGTH_LONG).show();
            } else if (this.activity.mGenerateOrderResponse == null || this.activity.mGenerateOrderResponse.getCanDeliveryCouponNum() <= 0 || this.activity.useDeliveryCouponId != 0 || this.activity.delivery_price == 0.0) {
                PayMethodVO payMethodVO = this.activity.payMethodVO;
                AddressInfo addressInfo = this.activity.orderAddressView.getAddressInfo();
                ChoosePayDialog confirmDialog = new ChoosePayDialog(this.activity, payMethodVO, addressInfo);
                confirmDialog.setConfirmOnclick(new CreateOrderNewActivity$SubmitClickListener$PayConfirmClick(this));
            } else {
                CreateOrderTipDialog createOrderTipDialog = new CreateOrderTipDialog(this.activity, R.layout.dialog_create_order_tip);
                // The listener holds the dialog so that either button can dismiss it.
                createOrderTipDialog.setGoToClick(new CreateOrderNewActivity$SubmitClickListener$VoucherTipClick(this, createOrderTipDialog));
                createOrderTipDialog.setData(this.activity.getString(R.string.delivery_voucher_hint));
                // The cancel text labels the go-to-voucher choice, which VoucherTipClick handles
                // in cancle by opening voucher selection.
                createOrderTipDialog.setCancelText(this.activity.getString(R.string.delivery_voucher_go));
                createOrderTipDialog.setRefundText(this.activity.getString(R.string.delivery_voucher_continue));
                createOrderTipDialog.setTitle(this.activity.getString(R.string.delivery_voucher_title));

                // The tip is shown only when the aspect's around advice proceeds into the closure.
                AopAspect.aspectOf().dialogShowAround(
                        new CreateOrderNewActivity$SubmitClickListener$AjcClosure1(new Object[]{
                                this,
                                createOrderTipDialog,
                                Factory.makeJP(
                                        showPoint, this, createOrderTipDialog)}
                        )
                                .linkClosureAndJoinPoint(
                                        4112)
                );
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only the dialog argument is used here; the listener and join point are passed in by the
     * closure's argument array.
     */
    static final void show_aroundBody0(CreateOrderNewActivity$SubmitClickListener clickListener, CreateOrderTipDialog show, JoinPoint joinPoint) {
        show.show();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
