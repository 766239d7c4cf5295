/*
 * Holds the pay button's setOnClickListener call as an AspectJ AroundClosure, which the aspect can
 * run through run.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderStatusView$AjcClosure7 extends AroundClosure {
    public OrderStatusView$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses this.state and not args; the casts rely on payState's slot order in
        // OrderStatusView.initView.
        OrderStatusView.setOnClickListener_aroundBody6((OrderStatusView) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
