/*
 * Carries the arguments that clear the close icon's click listener during unbind, deferring the
 * assignment to the tracking aspect's around advice.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmGroupOrderDialog_ViewBinding$AjcClosure5
extends AroundClosure {
    public ConfirmGroupOrderDialog_ViewBinding$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener slot holds null here, so when the aspect proceeds,
        // setUnbindCloseClickListener removes the close icon's handler.
        ConfirmGroupOrderDialog_ViewBinding.setUnbindCloseClickListener((ConfirmGroupOrderDialog_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
