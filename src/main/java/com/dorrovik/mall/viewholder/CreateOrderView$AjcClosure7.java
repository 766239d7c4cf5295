/*
 * Carries the arguments of the coupon row's listener assignment when the order has coupons but
 * none meets its minimum spend; run performs it with a null listener.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import com.lanriza.kit.widget.RowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderView$AjcClosure7 extends AroundClosure {
    public CreateOrderView$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow updateDiscountCoupon's array: view, row, null listener, join point.
        CreateOrderView.setOnClickListener_aroundBody6((CreateOrderView) state[0], (RowView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
