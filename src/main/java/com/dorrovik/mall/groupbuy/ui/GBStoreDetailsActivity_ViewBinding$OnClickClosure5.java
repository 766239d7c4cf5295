/*
 * AspectJ around closure for the location image's click listener. The binding constructor stores
 * the binding, the view, the listener and the join point in its state.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure5 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure5(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // The casts depend on the fixed slot order; a mismatch throws ClassCastException before
        // setOnClickListenerBody4 runs.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody4((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
