/*
 * Runs when a confirm-order tip dialog closes. It counts the dismissal on the activity and starts
 * payment setup only once the activity counts as many dismissals as the dialogs it has opened.
 */
package com.dorrovik.mall.ui.cart;

import android.content.DialogInterface;

import com.dorrovik.mall.entity.data.GenerateOrderResponse;

class CreateOrderNewActivity$GenerateOrderSubscriber$TipDismissListener implements DialogInterface.OnDismissListener {
    final CreateOrderNewActivity$GenerateOrderSubscriber orderSubscriber;
    final GenerateOrderResponse generateOrderResponse;

    CreateOrderNewActivity$GenerateOrderSubscriber$TipDismissListener(CreateOrderNewActivity$GenerateOrderSubscriber orderSubscriber,
            GenerateOrderResponse generateOrderResponse) {
        this.orderSubscriber = orderSubscriber;
        this.generateOrderResponse = generateOrderResponse;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.orderSubscriber.activity.showDialogNumCurrent++;
        // For example, with showDialogNumTotal at 2 and showDialogNumCurrent at 0, the first
        // dismissal makes it 1 and does nothing, and the second makes it 2 and calls
        // initPaymentInfo.
        if (this.orderSubscriber.activity.showDialogNumCurrent >= this.orderSubscriber.activity.showDialogNumTotal) {
            // The coupon list, coupon amount and multi-order id all come from the response this
            // dialog was opened for.
            this.orderSubscriber.activity.initPaymentInfo(this.generateOrderResponse.getDeliveryCouponVOList(), this.generateOrderResponse.getUserDeliveryCouponAmount(), this.generateOrderResponse.getMultOrderId(), this.generateOrderResponse);
        }
    }
}
