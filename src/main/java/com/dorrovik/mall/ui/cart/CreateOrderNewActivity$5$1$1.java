package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.ChoosePayDialog;

class CreateOrderNewActivity$5$1$1 implements ChoosePayDialog.ConfirmOnclick {
    final CreateOrderNewActivity$5$1 this$2;

    CreateOrderNewActivity$5$1$1(CreateOrderNewActivity$5$1 createOrderNewActivity$5$1) {
        this.this$2 = createOrderNewActivity$5$1;
    }

    @Override
    public void confirm(int payType) {
        // The chosen pay type is stored before submitting, so submitOrder reads the new value.
        this.this$2.this$1.activity.payMethod = payType;
        this.this$2.this$1.activity.submitOrder();
    }
}
