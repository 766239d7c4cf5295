/*
 * Carries the order fragment, close icon, listener and join point into the tracking aspect; when
 * run, it ignores its argument, unpacks the stored array and sets the listener on the icon.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderClickClosure extends AroundClosure {
    public OrderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        OrderFragment.setOnClickListener_aroundBody0((OrderFragment)state[0],(ImageView)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
