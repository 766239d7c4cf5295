/*
 * Holds the unbind-time call that clears the address row's click listener; run passes the stored
 * binding, view, null listener and join point to setOnClickListenerBody10.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBSubmitOrderActivity_ViewBinding$ClickClosure11 extends AroundClosure {
    public DBSubmitOrderActivity_ViewBinding$ClickClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 holds null here, so the body call removes the listener instead of setting one.
        DBSubmitOrderActivity_ViewBinding.setOnClickListenerBody10((DBSubmitOrderActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
