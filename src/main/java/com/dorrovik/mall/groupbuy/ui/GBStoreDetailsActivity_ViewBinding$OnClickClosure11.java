/*
 * AspectJ around closure for the ll_photo view's click listener. The binding constructor stores
 * the binding, the view, the listener and the join point in its state.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure11 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure11(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // Unpacks the state in that order and attaches the listener through
        // setOnClickListenerBody10. Null stands in for the void result.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody10((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
