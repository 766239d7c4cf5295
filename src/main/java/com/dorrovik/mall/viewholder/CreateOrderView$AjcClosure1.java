/*
 * Carries the arguments of the coupon row's listener assignment for the case where a coupon is
 * selected, so the tracking aspect can run it; run performs the assignment.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import com.lanriza.kit.widget.RowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderView$AjcClosure1 extends AroundClosure {
    public CreateOrderView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow updateDiscountCoupon's array: view, row, listener, join point.
        CreateOrderView.setOnClickListener_aroundBody0((CreateOrderView) state[0], (RowView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
