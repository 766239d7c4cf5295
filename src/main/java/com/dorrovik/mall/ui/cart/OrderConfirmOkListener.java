/*
 * Runs when the confirmation dialog's OK is tapped and submits the order on the activity held by
 * the pay-button listener.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

class OrderConfirmOkListener implements View.OnClickListener {

    final OrderConfirmClickListener listener;

    OrderConfirmOkListener(OrderConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.submitOrder();
    }
}
