/*
 * Lets the tracking aspect perform the null-listener set on the pay-method view during unbind: run
 * unpacks binding, view, listener and join point from state and calls
 * setOnClickListener_aroundBody6, returning null.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBSubmitOrderActivity_ViewBinding$AjcClosure7 extends AroundClosure {

    public GBSubmitOrderActivity_ViewBinding$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GBSubmitOrderActivity_ViewBinding.setOnClickListener_aroundBody6((GBSubmitOrderActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
