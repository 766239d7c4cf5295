/*
 * Holds the arguments of one click-listener call on a DishViewHolder's ConstraintLayout so the
 * tracking aspect can run it. run unpacks the state array in the fixed order holder, layout,
 * listener, join point, calls setOnClickListener_aroundBody0 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DishViewHolder$AjcClosure1 extends AroundClosure {
    public DishViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        DishViewHolder.setOnClickListener_aroundBody0((DishViewHolder) state[0],
                (ConstraintLayout) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
