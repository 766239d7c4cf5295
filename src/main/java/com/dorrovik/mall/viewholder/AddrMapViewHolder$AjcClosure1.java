/*
 * Closure around a click-listener assignment: the state holds the holder, the view, the listener
 * (possibly null) and the join point. run passes them to
 * AddrMapViewHolder.setOnClickListener_aroundBody0 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddrMapViewHolder$AjcClosure1 extends AroundClosure {
    public AddrMapViewHolder$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AddrMapViewHolder.setOnClickListener_aroundBody0((AddrMapViewHolder) state[0],
                (View) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
