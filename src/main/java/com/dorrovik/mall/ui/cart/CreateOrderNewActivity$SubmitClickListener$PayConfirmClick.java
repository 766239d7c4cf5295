/*
 * Receives the pay type confirmed in ChoosePayDialog and places the order with it through the
 * activity.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.ChoosePayDialog;

class CreateOrderNewActivity$SubmitClickListener$PayConfirmClick implements ChoosePayDialog.ConfirmOnclick {
    final CreateOrderNewActivity$SubmitClickListener submitClickListener;

    CreateOrderNewActivity$SubmitClickListener$PayConfirmClick(CreateOrderNewActivity$SubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    @Override
    public void confirm(int payType) {
        // payMethod must be set first, because submitOrder reads it and rejects anything but 1 or
        // 2.
        this.submitClickListener.activity.payMethod = payType;
        this.submitClickListener.activity.submitOrder();
    }
}
