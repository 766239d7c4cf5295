/*
 * Keeps the holder, layout, listener and join point in AspectJ's AroundClosure state, and its run
 * passes them to SelectCouponViewHolder.setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.groupbuy.vh;

import org.aspectj.runtime.internal.AroundClosure;

public  class SelectCouponViewHolderClickClosure extends AroundClosure {
    public SelectCouponViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        // The args parameter is not read; state slots 0 to 3 must hold these types in this order,
        // or the casts throw.
        SelectCouponViewHolder.setOnClickListener_aroundBody0((com.dorrovik.mall.groupbuy.vh.SelectCouponViewHolder) state[0],(android.widget.RelativeLayout)  state[1],(android.view.View.OnClickListener)  state[2],(org.aspectj.lang.JoinPoint)state[3]);
        return null;
    }

}
