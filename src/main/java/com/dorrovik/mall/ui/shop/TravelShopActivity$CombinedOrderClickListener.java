/*
 * Toggles the combined-order panel only when ClickUtils.isFastClick returns true, calling
 * initClose while isExpand is set and initExpand otherwise. isExpand changes only when a 200 ms
 * transition ends, so a click mid-animation sees the old state.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import com.lanriza.kit.utils.ClickUtils;

class TravelShopActivity$CombinedOrderClickListener implements View.OnClickListener {
    final TravelShopActivity activity;

    TravelShopActivity$CombinedOrderClickListener(TravelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (activity.isExpand) {
                activity.initClose();
            } else {
                activity.initExpand();
            }
        }
    }
}
