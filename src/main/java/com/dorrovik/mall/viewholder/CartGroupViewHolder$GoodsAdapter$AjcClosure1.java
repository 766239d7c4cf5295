/*
 * Holds the arguments of one setOnClickListener call so the around advice can run it later; run
 * ignores its argument array and replays state in the order adapter, layout, listener, join point,
 * returning null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartGroupViewHolder$GoodsAdapter$AjcClosure1 extends AroundClosure
{
    public CartGroupViewHolder$GoodsAdapter$AjcClosure1(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        CartGroupViewHolder$GoodsAdapter.setOnClickListener_aroundBody0((CartGroupViewHolder$GoodsAdapter)state[0], (ConstraintLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
