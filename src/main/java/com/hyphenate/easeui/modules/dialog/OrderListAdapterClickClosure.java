/*
 * Holds the adapter, item view, listener and join point captured in
 * OrderListAdapter.onBindViewHolder, so the tracking aspect can perform the click registration by
 * calling run.
 */
package com.hyphenate.easeui.modules.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderListAdapterClickClosure extends AroundClosure {

    public OrderListAdapterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onBindViewHolder, otherwise these casts
        // fail.
        OrderListAdapter.setOnClickListenerBody((OrderListAdapter) state[0], (android.view.View) state[1], ((android.view.View.OnClickListener) state[2]), (JoinPoint) state[3]);
        return null;
    }
}
