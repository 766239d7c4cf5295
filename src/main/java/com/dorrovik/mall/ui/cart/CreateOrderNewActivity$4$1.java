package com.dorrovik.mall.ui.cart;

import android.content.DialogInterface;

import com.dorrovik.mall.entity.data.GenerateOrderResponse;

/**
 * Runs when a confirm-order tip is dismissed and decides whether payment setup can go ahead.
 */
class CreateOrderNewActivity$4$1 implements DialogInterface.OnDismissListener {
    final CreateOrderNewActivity$4 this$1;
    final GenerateOrderResponse generateOrderResponse;

    CreateOrderNewActivity$4$1(CreateOrderNewActivity$4 createOrderNewActivity$4,
            GenerateOrderResponse generateOrderResponse) {
        this.this$1 = createOrderNewActivity$4;
        this.generateOrderResponse = generateOrderResponse;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Counts dismissals. Payment info is set up once every dialog counted in
        // showDialogNumTotal has been dismissed, for example on the first dismissal when the total
        // is 1.
        this.this$1.activity.showDialogNumCurrent++;
        if (this.this$1.activity.showDialogNumCurrent >= this.this$1.activity.showDialogNumTotal) {
            this.this$1.activity.initPaymentInfo(this.generateOrderResponse.getDeliveryCouponVOList(), this.generateOrderResponse.getUserDeliveryCouponAmount(), this.generateOrderResponse.getMultOrderId(), this.generateOrderResponse);
        }
    }
}
