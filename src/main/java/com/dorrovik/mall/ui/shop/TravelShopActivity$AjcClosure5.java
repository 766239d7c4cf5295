/*
 * Wraps one pending setOnClickListener call on a FrameLayout for the tracking aspect. The state
 * array holds the activity, the frame, the listener and the join point, in that order, and run
 * passes them to setFrameClickListener4.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TravelShopActivity$AjcClosure5 extends AroundClosure {
    public TravelShopActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TravelShopActivity.setFrameClickListener4((TravelShopActivity) state[0], (FrameLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
