/*
 * Around closure that replays one click-listener call for the shop fragment, handing its stored
 * fragment, plain view, listener and join point to the first around-body.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopInfoFragment$AjcClosure1 extends AroundClosure {
    public ShopInfoFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the array captured at construction and ignores the args passed to run; indexes 0 to
        // 3 must match the order in which ShopInfoFragment builds the array.
        Object[] state = (Object[])this.state;
        ShopInfoFragment.setOnClickListener_aroundBody0((ShopInfoFragment)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
