/*
 * Carries the state needed to install the connect icon's click listener in the binding
 * constructor, and replays that call when AopAspect's around advice proceeds.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBDetailsActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public DBDetailsActivity_ViewBinding$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order must match the array built in the constructor: binding, view, listener, join
        // point. The args parameter is not read, and null is returned because setOnClickListener
        // is void.
        Object[] state = this.state;
        DBDetailsActivity_ViewBinding binding = (DBDetailsActivity_ViewBinding)state[0];
        View view = (View)state[1];
        View.OnClickListener listener = (View.OnClickListener)state[2];
        JoinPoint point = (JoinPoint)state[3];
        DBDetailsActivity_ViewBinding.setOnClickListener_aroundBody0(binding, view, listener, point);
        return null;
    }
}
