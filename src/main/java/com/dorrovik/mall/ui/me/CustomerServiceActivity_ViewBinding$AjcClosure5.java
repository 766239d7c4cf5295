/*
 * Around-closure used by unbind for the online contact. Its state holds a null listener, so the
 * setOnClickListener_aroundBody4 call it makes clears that view's click listener.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomerServiceActivity_ViewBinding$AjcClosure5 extends AroundClosure {

    public CustomerServiceActivity_ViewBinding$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerServiceActivity_ViewBinding.setOnClickListener_aroundBody4((CustomerServiceActivity_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
