/*
 * Click handler that collapses the combined-order panel by handing the work to the activity's
 * initClose.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

class TravelShopActivity$CollapseClickListener implements View.OnClickListener {
    final TravelShopActivity activity;

    TravelShopActivity$CollapseClickListener(TravelShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initClose();
    }
}
