/*
 * Around closure for the address text's click-listener call; run unpacks the fragment, TextView,
 * listener and join point it was built with and forwards them to the third around-body.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopInfoFragment$AjcClosure5 extends AroundClosure {
    public ShopInfoFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state array and not run's own args, so the element order fixed
        // where the closure is created must stay the same.
        Object[] state = (Object[])this.state;
        ShopInfoFragment.setOnClickListener_aroundBody4((ShopInfoFragment)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
