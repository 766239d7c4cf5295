/*
 * Holds the arguments of the order-detail button's click-listener assignment from
 * CreateOrderSuccessViewHolder.setData, so the click-tracking aspect can run it; run unpacks them
 * and performs the assignment.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderSuccessViewHolder$AjcClosure1 extends AroundClosure {
    public CreateOrderSuccessViewHolder$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order setData fills them: holder, button, listener, join
        // point.
        CreateOrderSuccessViewHolder.setOnClickListener_aroundBody0((CreateOrderSuccessViewHolder) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
