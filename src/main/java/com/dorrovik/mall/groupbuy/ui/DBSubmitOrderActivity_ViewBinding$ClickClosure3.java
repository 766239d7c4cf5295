/*
 * Holds the address row's listener registration for AopAspect's around advice; run passes the
 * stored binding, view, debouncing listener and join point to setOnClickListenerBody2.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBSubmitOrderActivity_ViewBinding$ClickClosure3 extends AroundClosure {
    public DBSubmitOrderActivity_ViewBinding$ClickClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array, not the run argument, supplies the values; its slot order is fixed by
        // the binding constructor.
        DBSubmitOrderActivity_ViewBinding.setOnClickListenerBody2((DBSubmitOrderActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
