/*
 * Wraps a captured click-listener bind call so the tracking aspect can run it later. run ignores
 * its arguments, casts the four saved state entries (binding, view, listener, join point) in that
 * order, passes them to bindClickListener and returns null.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPasswordActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public ForgetPasswordActivity_ViewBinding$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is built by the binding constructor, and its element order must match
        // these casts.
        Object[] state = this.state;
        ForgetPasswordActivity_ViewBinding.bindClickListener((ForgetPasswordActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
