/*
 * Carries a DishViewHolder listener call on a plain View for the tracking aspect. run casts the
 * state entries holder, view, listener and join point in that order and passes them to
 * setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DishViewHolder$AjcClosure3 extends AroundClosure {
    public DishViewHolder$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        DishViewHolder.setOnClickListener_aroundBody2((DishViewHolder) state[0],
                (View) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
