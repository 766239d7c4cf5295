/*
 * Holds a deferred Button click-listener assignment so AspectJ around advice can replay it later
 * through setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderNewActivity$AjcClosure1 extends AroundClosure {
    public CreateOrderNewActivity$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the constructor's array order of activity, button, listener and join
        // point; any other order throws ClassCastException.
        CreateOrderNewActivity.setOnClickListener_aroundBody0((CreateOrderNewActivity) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
