/*
 * Row click handler that passes the clicked coupon to the activity's setResult, giving the same
 * toggle-and-close result as the check box.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.lanriza.kit.base.OnItemClickedListener;

class ItemClickListener extends OnItemClickedListener<OrderCoupon> {
    final CouponAdapter adapter;
    ItemClickListener(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClicked(View v, OrderCoupon data, int position) {
        adapter.activity.setResult(data);
    }
}
