/*
 * AspectJ around closure that unbind uses to detach the distance view's listener. Its state holds
 * the binding, the view, null and the join point.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure17 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure17(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // The null third slot survives its cast and reaches setOnClickListenerBody16, which
        // removes the listener. The view in state[1] must be non-null.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody16((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
