/*
 * AspectJ around closure that unbind uses to detach the address view's listener. Its state holds
 * the binding, the view, a null listener and the join point.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBStoreDetailsActivity_ViewBinding$OnClickClosure15 extends AroundClosure{
    public GBStoreDetailsActivity_ViewBinding$OnClickClosure15(Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args){
        Object[] state = this.state;
        // Casting state[2] to View.OnClickListener passes null through, so
        // setOnClickListenerBody14 clears the view's listener. It returns null.
        GBStoreDetailsActivity_ViewBinding.setOnClickListenerBody14((GBStoreDetailsActivity_ViewBinding)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
