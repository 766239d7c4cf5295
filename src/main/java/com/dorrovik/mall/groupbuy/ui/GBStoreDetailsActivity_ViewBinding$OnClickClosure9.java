/*
 * AspectJ around closure for the telephone_text view's click listener. The binding constructor
 * stores the binding, the view, the listener and the join point in its state.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure9 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure9(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // Casts each slot back and calls setOnClickListenerBody8 to attach the listener. The
        // result is always null.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody8((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
