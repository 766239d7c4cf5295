/*
 * Keeps the holder, row view, listener and join point in AroundClosure state, and its run passes
 * them to TravelSearchViewHolder.setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.groupbuy.vh;

import org.aspectj.runtime.internal.AroundClosure;

public  class TravelSearchViewHolderClickClosure extends AroundClosure {
    public TravelSearchViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, and the state order must match these casts.
        TravelSearchViewHolder.setOnClickListener_aroundBody0((com.dorrovik.mall.groupbuy.vh.TravelSearchViewHolder) state[0],(android.view.View)  state[1],(android.view.View.OnClickListener)  state[2],(org.aspectj.lang.JoinPoint)state[3]);
        return null;
    }

}
