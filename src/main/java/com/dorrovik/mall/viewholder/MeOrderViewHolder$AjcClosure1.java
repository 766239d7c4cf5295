/*
 * Stores the holder, view, listener and join point captured at the call site; once the aspect
 * proceeds, it installs the listener through MeOrderViewHolder's static body method.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeOrderViewHolder$AjcClosure1 extends AroundClosure {
    public MeOrderViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeOrderViewHolder.setOnClickListener_aroundBody0((MeOrderViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
