/*
 * Holds the arguments captured when unbinding clears the btn click listener, so the tracking
 * aspect's around advice can proceed. run ignores its own args and passes the stored view and its
 * null listener to setClickListenerBtnUnbind.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneActivity_ViewBinding$BtnUnbindClosure extends AroundClosure {
    public UpdatePhoneActivity_ViewBinding$BtnUnbindClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UpdatePhoneActivity_ViewBinding.setClickListenerBtnUnbind((UpdatePhoneActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
