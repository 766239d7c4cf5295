/*
 * Click handler for a coupon row's checkbox. On each click it reads the coupon now bound to the
 * holder and passes it to the owning dialog's selection toggle.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderDeliveryCouponViewHolder;

class CouponCheckListener implements View.OnClickListener{
    final OrderDeliveryCouponViewHolder holder;
    final DeliveryVoucherAdapter adapter;

    CouponCheckListener(DeliveryVoucherAdapter adapter, OrderDeliveryCouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        OrderCoupon item = holder.getItemData();
        adapter.dialog.selectedCoupon(item);
    }
}
