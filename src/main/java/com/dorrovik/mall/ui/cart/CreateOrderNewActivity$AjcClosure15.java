/*
 * Holds a deferred DeliveryVoucherRowView click-listener assignment that AspectJ around advice
 * replays through setOnClickListener_aroundBody14.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import com.lanriza.kit.widget.DeliveryVoucherRowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderNewActivity$AjcClosure15 extends AroundClosure {
    public CreateOrderNewActivity$AjcClosure15(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold the activity, slot 1 the row view, slot 2 the listener and slot 3 the
        // join point; otherwise the casts fail.
        CreateOrderNewActivity.setOnClickListener_aroundBody14((CreateOrderNewActivity) state[0], (DeliveryVoucherRowView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
