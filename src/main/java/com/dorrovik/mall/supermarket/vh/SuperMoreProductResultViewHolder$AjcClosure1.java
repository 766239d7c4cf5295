/*
 * AspectJ around closure that carries the captured arguments of one item-click registration. When
 * run, it performs that call by passing them to
 * SuperMoreProductResultViewHolder.setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.supermarket.vh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperMoreProductResultViewHolder$AjcClosure1 extends AroundClosure {

    public SuperMoreProductResultViewHolder$AjcClosure1(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // Slot order must match the array built in SuperMoreProductResultViewHolder.setData:
        // holder, item view, listener, then join point; the args parameter of run is ignored.
        Object[] state = this.state;
        SuperMoreProductResultViewHolder holder = (SuperMoreProductResultViewHolder) state[0];
        View anchor = (View) state[1];
        View.OnClickListener listener = (View.OnClickListener) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];

        SuperMoreProductResultViewHolder.setOnClickListener_aroundBody0(
                holder,
                anchor,
                listener,
                joinPoint);
        return null;
    }
}
