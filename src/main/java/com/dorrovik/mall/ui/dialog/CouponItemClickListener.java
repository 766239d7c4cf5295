/*
 * Click handler for a whole coupon row. It passes the clicked coupon to the owning dialog's
 * selection toggle, so a row tap and a checkbox tap behave the same.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.lanriza.kit.base.OnItemClickedListener;

class CouponItemClickListener extends OnItemClickedListener<OrderCoupon> {

    final DeliveryVoucherAdapter adapter;
    CouponItemClickListener(DeliveryVoucherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClicked(View view, OrderCoupon orderCoupon, int i) {
        adapter.dialog.selectedCoupon(orderCoupon);
    }
}
