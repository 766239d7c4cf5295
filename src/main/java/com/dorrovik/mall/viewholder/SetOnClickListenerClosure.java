/*
 * Wraps GoodsComplexItemViewHolder's listener setup as a closure for AopAspect. When the closure
 * runs, it unpacks the captured state and calls setOnClickListenerAroundBody.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        // The run arguments are ignored. The values come from the state array built in setData,
        // and these casts depend on that array's order.
        Object[] state = getState();
        GoodsComplexItemViewHolder.setOnClickListenerAroundBody((GoodsComplexItemViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
