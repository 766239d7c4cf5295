/*
 * Wraps the not-need row's listener assignment as a closure for AopAspect, and run calls
 * bindNotNeedClick__aroundBody with the saved state.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RiderCommentActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public RiderCommentActivity_ViewBinding$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slots hold the binding, view, listener and join point, in that order.
        Object[] state = this.state;
        RiderCommentActivity_ViewBinding.bindNotNeedClick__aroundBody((RiderCommentActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
