package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.groupbuy.dialog.TakeAwayPayTypeDialog;

class CreateOrderNewActivity$17$1 implements TakeAwayPayTypeDialog.OnSelectPayTypeListener {
    final CreateOrderNewActivity$17 this$1;

    CreateOrderNewActivity$17$1(CreateOrderNewActivity$17 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onSelect(String t) {
        // Any value other than "2" selects 1, and t must not be null. The pay type view is redrawn
        // after payMethod is stored.
        this.this$1.activity.payMethod = t.equals("2") ? 2 : 1;
        this.this$1.activity.setPayTypeView();
    }
}
