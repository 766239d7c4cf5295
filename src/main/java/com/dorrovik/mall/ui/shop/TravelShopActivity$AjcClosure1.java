/*
 * Wraps one pending setOnClickListener call so the tracking aspect can run it later. The state
 * array holds the activity, the target ImageView, the listener and the join point, in that order,
 * and run passes them to setImageClickListener0.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TravelShopActivity$AjcClosure1 extends AroundClosure {
    public TravelShopActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TravelShopActivity.setImageClickListener0((TravelShopActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
