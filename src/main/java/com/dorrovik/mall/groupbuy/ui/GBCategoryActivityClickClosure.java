/*
 * Around-advice closure for the search-box click in GBCategoryActivity: run unpacks the
 * four-element state array in the order initView built it and attaches the listener through
 * setOnClickListenerBody.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBCategoryActivityClickClosure extends AroundClosure {
    public GBCategoryActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GBCategoryActivity.setOnClickListenerBody((GBCategoryActivity) state[0], (View) state[1], (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
