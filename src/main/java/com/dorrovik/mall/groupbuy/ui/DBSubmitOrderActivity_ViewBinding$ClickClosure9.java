/*
 * Holds the unbind-time call that clears the submit button's click listener; run passes the stored
 * binding, view, null listener and join point to setOnClickListenerBody8.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBSubmitOrderActivity_ViewBinding$ClickClosure9 extends AroundClosure {
    public DBSubmitOrderActivity_ViewBinding$ClickClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Passing null here lets the view drop the listener that referenced the activity.
        DBSubmitOrderActivity_ViewBinding.setOnClickListenerBody8((DBSubmitOrderActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
