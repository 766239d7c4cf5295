/*
 * Defers unbind's call that clears iv_box's click listener. Its state holds the binding, the saved
 * view, a null listener and the join point, in that order.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBCancelOrderActivity_ViewBinding$AjcClosure5 extends AroundClosure {
    public DBCancelOrderActivity_ViewBinding$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; state[2] is null here, so the view loses its
        // listener.
        Object[] state = this.state;
        View view = (View) state[1];
        DBCancelOrderActivity_ViewBinding.setOnClickListener_aroundBody4((DBCancelOrderActivity_ViewBinding) state[0], view, (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
