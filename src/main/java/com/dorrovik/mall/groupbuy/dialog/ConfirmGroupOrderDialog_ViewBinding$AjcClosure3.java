/*
 * Carries the arguments for binding the confirm view's click listener, so the tracking aspect's
 * around advice can perform the assignment later.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmGroupOrderDialog_ViewBinding$AjcClosure3
extends AroundClosure {
    public ConfirmGroupOrderDialog_ViewBinding$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow the constructor's second packing: binding, tv_1 view, debouncing
        // listener, join point. The method returns null because the wrapped call is void.
        ConfirmGroupOrderDialog_ViewBinding.setBindConfirmClickListener((ConfirmGroupOrderDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
