/*
 * Lists the usable coupons for SelectCouponActivity. It wires each shown row so that tapping its
 * check box or the row itself hands that coupon to the activity's setResult.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderCouponViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class CouponAdapter extends RecyclerViewAdapter<OrderCouponViewHolder, OrderCoupon> {

    /**
     * Owning screen. Both listeners reach its setResult through this field.
     */
    final SelectCouponActivity activity;

    CouponAdapter(SelectCouponActivity activity, List<OrderCoupon> couponList) {
        super(couponList);
        this.activity = activity;
    }
    @Override
    public void onViewAttachedToWindow(OrderCouponViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.checkBox.setOnClickListener(new CouponClickListener(this, holder));
        holder.setOnItemClickedListener(new ItemClickListener(this));
    }

}
