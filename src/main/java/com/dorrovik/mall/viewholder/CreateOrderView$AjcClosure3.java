/*
 * Carries the arguments of the coupon row's listener assignment for an order with no coupons,
 * where the listener is null; run performs the assignment.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import com.lanriza.kit.widget.RowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderView$AjcClosure3 extends AroundClosure {
    public CreateOrderView$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow updateDiscountCoupon's array: view, row, null listener, join point.
        CreateOrderView.setOnClickListener_aroundBody2((CreateOrderView) state[0], (RowView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
