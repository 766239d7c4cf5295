/*
 * Check-box click handler for one coupon row. It reads the holder's bound coupon at click time and
 * passes it to the activity, which toggles that coupon and closes.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderCouponViewHolder;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final OrderCouponViewHolder holder;

    CouponClickListener(CouponAdapter adapter, OrderCouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        OrderCoupon data = holder.getItemData();
        adapter.activity.setResult(data);
    }
}
