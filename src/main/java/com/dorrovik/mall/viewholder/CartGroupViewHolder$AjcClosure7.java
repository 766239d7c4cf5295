/*
 * Wraps the enter-shop label's click-listener registration for AopAspect's around advice. run
 * ignores its argument, unpacks holder, text view, listener and join point from the stored state,
 * calls setOnClickListener_aroundBody6 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartGroupViewHolder$AjcClosure7 extends AroundClosure
{
    public CartGroupViewHolder$AjcClosure7(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CartGroupViewHolder.setOnClickListener_aroundBody6((CartGroupViewHolder)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
