/*
 * Handles taps on the pay button by showing a confirmation dialog with the order-confirm layout;
 * only the dialog's OK button, through OrderConfirmOkListener, submits the order.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.CommTipDialog;

class OrderConfirmClickListener implements View.OnClickListener {
    final CreateOrderActivity activity;

    OrderConfirmClickListener(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommTipDialog dialog = new CommTipDialog(activity, R.layout.dialog_order_confirm_dialog);
        dialog.setOkClickListener(new OrderConfirmOkListener(this));
        dialog.show();
    }
}
