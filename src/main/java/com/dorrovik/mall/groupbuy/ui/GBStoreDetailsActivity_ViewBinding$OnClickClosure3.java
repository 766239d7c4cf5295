/*
 * AspectJ around closure for the distance view's click listener. The binding constructor fills its
 * state with the binding, the view, the listener and the join point.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure3 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure3(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // Unpacks the state in slot order and calls setOnClickListenerBody2. Null is returned
        // because registering a listener yields nothing.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody2((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
