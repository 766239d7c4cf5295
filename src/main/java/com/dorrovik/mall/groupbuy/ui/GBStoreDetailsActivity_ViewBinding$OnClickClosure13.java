/*
 * AspectJ around closure for the ll_business view's click listener. The binding constructor stores
 * the binding, the view, the listener and the join point in its state.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure13 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure13(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // Casts each state slot back to its type and attaches the listener through
        // setOnClickListenerBody12. A wrong slot order fails with ClassCastException.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody12((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
