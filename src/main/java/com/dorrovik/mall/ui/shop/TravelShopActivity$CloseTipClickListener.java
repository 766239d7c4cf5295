/*
 * Click handler that hides the combined-order overlay frame and stores false under the
 * "combindedOrderTip" key through MmkvUtil, so the saved flag stays false after this click.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import com.lanriza.kit.utils.MmkvUtil;

class TravelShopActivity$CloseTipClickListener implements View.OnClickListener {
    final TravelShopActivity activity;

    TravelShopActivity$CloseTipClickListener(TravelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.view_combinded_order_layout.setVisibility(View.GONE);
        MmkvUtil.put("combindedOrderTip", false);
    }
}
