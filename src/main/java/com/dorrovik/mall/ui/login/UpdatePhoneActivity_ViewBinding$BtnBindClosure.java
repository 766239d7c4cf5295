/*
 * Holds the arguments captured when the btn click listener is attached, so the tracking aspect's
 * around advice can proceed. run ignores its own args, unpacks binding, view, listener and join
 * point from state, and makes the setOnClickListener call.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneActivity_ViewBinding$BtnBindClosure extends AroundClosure {
    public UpdatePhoneActivity_ViewBinding$BtnBindClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UpdatePhoneActivity_ViewBinding.setClickListenerBtnBind((UpdatePhoneActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
