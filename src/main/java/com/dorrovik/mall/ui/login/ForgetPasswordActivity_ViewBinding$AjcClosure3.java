/*
 * Wraps a captured click-listener clear call so the tracking aspect can run it later. run passes
 * the four saved state entries to unbindClickListener, where the listener entry is null, so
 * running it removes the view's click listener.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPasswordActivity_ViewBinding$AjcClosure3 extends AroundClosure {
    public ForgetPasswordActivity_ViewBinding$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ForgetPasswordActivity_ViewBinding.unbindClickListener((ForgetPasswordActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
