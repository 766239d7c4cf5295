/*
 * Passes the pay type picked in TakeAwayPayTypeDialog back to the owning activity. onSelect turns
 * the code into payMethod and then redraws the pay type row.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.groupbuy.dialog.TakeAwayPayTypeDialog;

class CreateOrderNewActivity$PayTypeClickListener$PayTypeSelectListener implements TakeAwayPayTypeDialog.OnSelectPayTypeListener {
    final CreateOrderNewActivity$PayTypeClickListener payTypeClickListener;

    CreateOrderNewActivity$PayTypeClickListener$PayTypeSelectListener(CreateOrderNewActivity$PayTypeClickListener payTypeClickListener) {
        this.payTypeClickListener = payTypeClickListener;
    }

    @Override
    public void onSelect(String t) {
        // Only "2" gives 2 (WeChat). Any other code, e.g. "1", gives 1 (offline).
        this.payTypeClickListener.activity.payMethod = t.equals("2") ? 2 : 1;
        this.payTypeClickListener.activity.setPayTypeView();
    }
}
