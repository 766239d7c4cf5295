/*
 * AspectJ around-closure for installing the coupon-draw listener. When AopAspect proceeds, it
 * unpacks (view, status TextView, listener, join point) and calls setOnClickListener_aroundBody0.
 * It returns null for the void call.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformDiscountView$AjcClosure1 extends AroundClosure {
    public PlatformDiscountView$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PlatformDiscountView.setOnClickListener_aroundBody0((PlatformDiscountView) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
