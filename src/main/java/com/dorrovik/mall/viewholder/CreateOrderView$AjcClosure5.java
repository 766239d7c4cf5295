/*
 * Carries the arguments of the coupon row's listener assignment when no coupon is selected but at
 * least one is usable; run performs the assignment.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import com.lanriza.kit.widget.RowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderView$AjcClosure5 extends AroundClosure {
    public CreateOrderView$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow updateDiscountCoupon's array: view, row, listener, join point.
        CreateOrderView.setOnClickListener_aroundBody4((CreateOrderView) state[0], (RowView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
