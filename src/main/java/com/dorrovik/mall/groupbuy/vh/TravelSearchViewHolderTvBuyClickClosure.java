/*
 * Keeps the holder, buy button, listener and join point in AroundClosure state, and its run passes
 * them to TravelSearchViewHolder.setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.groupbuy.vh;

import org.aspectj.runtime.internal.AroundClosure;

public  class TravelSearchViewHolderTvBuyClickClosure extends AroundClosure {
    public TravelSearchViewHolderTvBuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        // Slot 1 must be a TextView here; the args parameter is ignored.
        TravelSearchViewHolder.setOnClickListener_aroundBody2((com.dorrovik.mall.groupbuy.vh.TravelSearchViewHolder) state[0],(android.widget.TextView)  state[1],(android.view.View.OnClickListener)  state[2],(org.aspectj.lang.JoinPoint)state[3]);
        return null;
    }

}
