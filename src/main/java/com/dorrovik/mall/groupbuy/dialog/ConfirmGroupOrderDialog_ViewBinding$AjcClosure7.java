/*
 * Carries the arguments that clear the confirm view's click listener during unbind, deferring the
 * assignment to the tracking aspect's around advice.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmGroupOrderDialog_ViewBinding$AjcClosure7
extends AroundClosure {
    public ConfirmGroupOrderDialog_ViewBinding$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener slot holds null, so proceeding through setUnbindConfirmClickListener
        // removes the tv_1 view's handler.
        ConfirmGroupOrderDialog_ViewBinding.setUnbindConfirmClickListener((ConfirmGroupOrderDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
