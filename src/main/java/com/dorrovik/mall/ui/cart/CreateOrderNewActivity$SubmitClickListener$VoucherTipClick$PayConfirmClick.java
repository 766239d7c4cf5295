/*
 * Receives the pay type picked in the pay dialog that follows the delivery-voucher tip's continue
 * button, and places the order with it.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.ChoosePayDialog;

class CreateOrderNewActivity$SubmitClickListener$VoucherTipClick$PayConfirmClick implements ChoosePayDialog.ConfirmOnclick {
    /**
     * The activity is reached through the tip listener's submit listener.
     */
    final CreateOrderNewActivity$SubmitClickListener$VoucherTipClick voucherTipClick;

    CreateOrderNewActivity$SubmitClickListener$VoucherTipClick$PayConfirmClick(CreateOrderNewActivity$SubmitClickListener$VoucherTipClick voucherTipClick) {
        this.voucherTipClick = voucherTipClick;
    }

    @Override
    public void confirm(int payType) {
        // The chosen pay type is stored before submitting, so submitOrder reads the new value.
        this.voucherTipClick.submitClickListener.activity.payMethod = payType;
        this.voucherTipClick.submitClickListener.activity.submitOrder();
    }
}
