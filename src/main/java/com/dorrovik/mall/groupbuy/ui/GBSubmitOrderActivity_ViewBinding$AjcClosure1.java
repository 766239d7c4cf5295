/*
 * Lets the tracking aspect perform the change-phone listener set made in the submit-order
 * binding's constructor: run unpacks binding, view, listener and join point from state and calls
 * setOnClickListener_aroundBody0, returning null.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBSubmitOrderActivity_ViewBinding$AjcClosure1 extends AroundClosure {

    public GBSubmitOrderActivity_ViewBinding$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GBSubmitOrderActivity_ViewBinding.setOnClickListener_aroundBody0((GBSubmitOrderActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
