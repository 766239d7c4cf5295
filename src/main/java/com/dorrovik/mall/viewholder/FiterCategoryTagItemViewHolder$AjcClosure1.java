/*
 * Packs one setOnClickListener call of a FiterCategoryTagItemViewHolder for the tracking aspect.
 * run reads holder, view, listener and join point from the state array in that order, forwards
 * them to setOnClickListener_aroundBody0 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FiterCategoryTagItemViewHolder$AjcClosure1 extends AroundClosure {
    public FiterCategoryTagItemViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        FiterCategoryTagItemViewHolder.setOnClickListener_aroundBody0((FiterCategoryTagItemViewHolder) state[0],
                (View) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
