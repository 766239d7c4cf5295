/*
 * Handles the two buttons of the order confirm tip dialog. Both first dismiss the dialog and
 * report the dismissal to AopAspect. onclick then builds a ChoosePayDialog from the activity's pay
 * methods and address and routes its confirmation to a PayConfirmClick. cancle opens the
 * whole-order delivery voucher list for the multOrderId.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.ChoosePayDialog;
import com.dorrovik.mall.ui.dialog.CreateOrderTipDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateOrderNewActivity$SubmitClickListener$VoucherTipClick implements CreateOrderTipDialog.GoToClick {
    
    /**
     * The two parts share the same dismiss signature, one per button, and differ only in the last
     * number passed to makeSJP.
     */
    private static JoinPoint.StaticPart dismissPoint = null;
    
    private static JoinPoint.StaticPart cancelDismissPoint = null;
    
    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity$SubmitClickListener$VoucherTipClick.class);
        dismissPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.CreateOrderTipDialog", "", "", "", "void"), 278);
        cancelDismissPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.CreateOrderTipDialog", "", "", "", "void"), 291);
    }
    
    final CreateOrderNewActivity$SubmitClickListener submitClickListener;
    final CreateOrderTipDialog createOrderTipDialog;

    CreateOrderNewActivity$SubmitClickListener$VoucherTipClick(CreateOrderNewActivity$SubmitClickListener submitClickListener, CreateOrderTipDialog createOrderTipDialog) {
        this.submitClickListener = submitClickListener;
        this.createOrderTipDialog = createOrderTipDialog;
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onclick() {
        try {
            JoinPoint dismissJoinPoint = Factory.makeJP(dismissPoint, this, createOrderTipDialog);
            try {
                createOrderTipDialog.dismiss();
            } finally {
                // The report sits in finally, so the aspect hears of the dismissal even when
                // dismiss throws.
                AopAspect.aspectOf().dialogDismissAfter(dismissJoinPoint);
            }
            // Built after the tip is gone, with the activity's current payMethodVO and the address
            // held by orderAddressView.
            ChoosePayDialog confirmDialog = new ChoosePayDialog(this.submitClickListener.activity, this.submitClickListener.activity.payMethodVO, this.submitClickListener.activity.orderAddressView.getAddressInfo());
            // The confirmed pay type flows back into the activity through this listener.
            confirmDialog.setConfirmOnclick(new CreateOrderNewActivity$SubmitClickListener$VoucherTipClick$PayConfirmClick(this));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void cancle() {
        try {
            JoinPoint dismissJoinPoint = Factory.makeJP(cancelDismissPoint, this, createOrderTipDialog);
            try {
                createOrderTipDialog.dismiss();
            } finally {
                AopAspect.aspectOf().dialogDismissAfter(dismissJoinPoint);
            }
            // startSelectDeliveryVoucher shows a toast and stops when no address is picked.
            // Otherwise it fetches the voucher list and opens the selection screen.
            this.submitClickListener.activity.startSelectDeliveryVoucher(this.submitClickListener.activity, this.submitClickListener.activity.mGenerateOrderResponse.getMultOrderId());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
