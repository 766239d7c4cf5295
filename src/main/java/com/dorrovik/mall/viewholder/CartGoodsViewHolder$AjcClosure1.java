/*
 * AspectJ around closure that, when the advice runs it, replays a deferred setOnClickListener call
 * on a ConstraintLayout through CartGoodsViewHolder.setOnClickListener_aroundBody0, using the four
 * values stored when it was built.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartGoodsViewHolder$AjcClosure1 extends AroundClosure {

    public CartGoodsViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartGoodsViewHolder.setOnClickListener_aroundBody0((CartGoodsViewHolder) state[0],(ConstraintLayout)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
