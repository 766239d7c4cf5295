/*
 * List adapter for the coupon chooser. It keeps a link to the dialog that created it, and both
 * click listeners reach the selection logic through that link.
 */
package com.dorrovik.mall.ui.dialog;

import androidx.annotation.NonNull;

import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.ui.me.viewholder.OrderDeliveryCouponViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;

class DeliveryVoucherAdapter extends RecyclerViewAdapter<OrderDeliveryCouponViewHolder, OrderCoupon> {

    final DeliveryVoucherChooseDialog dialog;

    DeliveryVoucherAdapter(DeliveryVoucherChooseDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull OrderDeliveryCouponViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // New listeners are set each time a row is attached, and the checkbox listener reads the
        // holder's item at click time, so a recycled holder acts on its current coupon.
        holder.checkBox.setOnClickListener(new CouponCheckListener(this,holder));

        holder.setOnItemClickedListener(new CouponItemClickListener(this));
    }
}
