/*
 * Holds the four arguments of unbind's call that gives constraintlayout_top a null listener, so
 * the aspect's around advice can run it later; run unpacks state positionally and calls
 * setOnClickListenerBody22.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBOrderDetailActivity_ViewBinding$OnClickClosure23 extends AroundClosure {
    public GBOrderDetailActivity_ViewBinding$OnClickClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GBOrderDetailActivity_ViewBinding.setOnClickListenerBody22((GBOrderDetailActivity_ViewBinding) this.state[0], (View) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
