/*
 * Around-closure for the phone contact's listener. run unpacks the binding, view, listener and
 * join point from state, calls setOnClickListener_aroundBody2, ignores args and returns null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomerServiceActivity_ViewBinding$AjcClosure3 extends AroundClosure {

    public CustomerServiceActivity_ViewBinding$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerServiceActivity_ViewBinding.setOnClickListener_aroundBody2((CustomerServiceActivity_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
