/*
 * Holds the four arguments of the tv_merchant setOnClickListener call made while binding, so the
 * aspect's around advice can run it later; run unpacks state positionally and calls
 * setOnClickListenerBody4.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBOrderDetailActivity_ViewBinding$OnClickClosure5 extends AroundClosure {
    public GBOrderDetailActivity_ViewBinding$OnClickClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GBOrderDetailActivity_ViewBinding.setOnClickListenerBody4((GBOrderDetailActivity_ViewBinding) this.state[0], (View) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
