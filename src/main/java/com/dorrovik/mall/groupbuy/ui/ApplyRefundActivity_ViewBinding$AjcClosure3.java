/*
 * Wraps the click-listener reset done in unbind as a closure, so the tracking aspect's around
 * advice can run it when it proceeds.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AroundClosure for View.setOnClickListener when unbinding.
 * Runs ApplyRefundActivity_ViewBinding#unbindClickListener.
 */
public class ApplyRefundActivity_ViewBinding$AjcClosure3 extends AroundClosure {

    public ApplyRefundActivity_ViewBinding$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slots follow the array built in unbind, where the listener slot holds null, so
        // running this closure clears the refund button's listener.
        Object[] state = this.state;
        ApplyRefundActivity_ViewBinding.unbindClickListener((ApplyRefundActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
