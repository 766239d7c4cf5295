package com.hyphenate.easeim;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAgreementActivity$AjcClosure3 extends AroundClosure {
    public UserAgreementActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        UserAgreementActivity.setOnClickListener_aroundBody2((UserAgreementActivity) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
