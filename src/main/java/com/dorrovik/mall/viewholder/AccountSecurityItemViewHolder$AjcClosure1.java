/*
 * Closure around a click-listener assignment: the state holds the holder, the view, the listener
 * and the join point in that order. run hands them to
 * AccountSecurityItemViewHolder.setOnClickListener_aroundBody0 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountSecurityItemViewHolder$AjcClosure1 extends AroundClosure {
    public AccountSecurityItemViewHolder$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AccountSecurityItemViewHolder.setOnClickListener_aroundBody0((AccountSecurityItemViewHolder) state[0],
                (View) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
