/*
 * Around-advice closure for a category tab click: run unpacks the adapter, view, listener and join
 * point from the state array in the order onBindViewHolder built it, and attaches the listener
 * through setOnClickListenerBody.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBCategoryTabAdapterClickClosure extends AroundClosure {
    public GBCategoryTabAdapterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GBCategoryTabAdapter.setOnClickListenerBody((GBCategoryTabAdapter) state[0], (View) state[1], (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
