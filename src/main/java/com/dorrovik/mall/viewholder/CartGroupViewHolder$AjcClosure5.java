/*
 * Wraps the delete checkbox's click-listener registration for AopAspect's around advice. run
 * ignores its argument, unpacks holder, checkbox, listener and join point from the stored state,
 * calls setOnClickListener_aroundBody4 and returns null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartGroupViewHolder$AjcClosure5 extends AroundClosure
{
    public CartGroupViewHolder$AjcClosure5(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CartGroupViewHolder.setOnClickListener_aroundBody4((CartGroupViewHolder)state[0], (CheckBox)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
