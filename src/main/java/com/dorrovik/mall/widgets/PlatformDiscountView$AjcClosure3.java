/*
 * AspectJ around-closure for clearing the status listener. When AopAspect proceeds, it unpacks
 * (view, status TextView, null listener, join point) and calls setOnClickListener_aroundBody2. It
 * returns null for the void call.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformDiscountView$AjcClosure3 extends AroundClosure {
    public PlatformDiscountView$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PlatformDiscountView.setOnClickListener_aroundBody2((PlatformDiscountView) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
