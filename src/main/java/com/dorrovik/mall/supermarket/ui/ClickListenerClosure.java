/*
 * Carries the fragment, button, listener and join point in its state array for AopAspect's around
 * advice; run ignores its argument, performs the wrapped setOnClickListener through
 * invokeSetOnClickListener, and returns null.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerClosure extends AroundClosure {
    public ClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        AllDishesClassifiContentFragment allDishesClassifiContentFragment = (AllDishesClassifiContentFragment) state[0];
        AllDishesClassifiContentFragment.invokeSetOnClickListener(allDishesClassifiContentFragment, (RelativeLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
