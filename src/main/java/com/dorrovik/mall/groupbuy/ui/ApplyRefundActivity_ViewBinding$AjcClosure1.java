/*
 * Wraps the click-listener install from the binding constructor as a closure, so the tracking
 * aspect's around advice can run it when it proceeds.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AroundClosure for View.setOnClickListener when binding.
 * Runs ApplyRefundActivity_ViewBinding#bindClickListener.
 */
public class ApplyRefundActivity_ViewBinding$AjcClosure1 extends AroundClosure {

    public ApplyRefundActivity_ViewBinding$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slots must keep the order of the array built in the binding constructor: binding,
        // view, listener, join point; a changed order fails the casts.
        Object[] state = this.state;
        ApplyRefundActivity_ViewBinding.bindClickListener((ApplyRefundActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
