/*
 * Around-closure used by the tracking aspect to install a row's click listener. Its state array,
 * built in GroupBuyOrderListViewHolder.setData, holds the holder, view, listener and join point,
 * and run hands them to setOnClickListenerAroundBody.
 */
package com.dorrovik.mall.ui.me.viewholder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Performs the original setOnClickListener(android.view.View,android.view.View$OnClickListener) call.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GroupBuyOrderListViewHolder.setOnClickListenerAroundBody((com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder) state[0], (android.view.View) state[1], (android.view.View.OnClickListener) state[2], (JoinPoint) state[3]);
        // Null because the intercepted call returns void.
        return null;
    }
}
