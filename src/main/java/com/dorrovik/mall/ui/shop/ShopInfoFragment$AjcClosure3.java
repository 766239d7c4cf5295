/*
 * Around closure for the map icon's click-listener call; run unpacks the fragment, ImageView,
 * listener and join point it was built with and forwards them to the second around-body.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopInfoFragment$AjcClosure3 extends AroundClosure {
    public ShopInfoFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state array and not run's own args, so the element order fixed
        // where the closure is created must stay the same.
        Object[] state = (Object[])this.state;
        ShopInfoFragment.setOnClickListener_aroundBody2((ShopInfoFragment)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
