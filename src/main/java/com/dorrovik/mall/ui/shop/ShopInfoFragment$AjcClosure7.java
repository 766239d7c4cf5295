/*
 * Around closure for the group-buy call button; run forwards its stored fragment, view, listener
 * and join point to the fourth around-body.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopInfoFragment$AjcClosure7 extends AroundClosure {
    public ShopInfoFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0 to 3 follow the array built in the type-1 branch of init; run's own args are
        // ignored.
        Object[] state = (Object[])this.state;
        ShopInfoFragment.setOnClickListener_aroundBody6((ShopInfoFragment)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
