/*
 * Works like the ConstraintLayout closure, but replays the call on a plain View through
 * setOnClickListener_aroundBody2; its state holds the holder, the view, the listener and the join
 * point, in that order.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartGoodsViewHolder$AjcClosure3 extends AroundClosure {

    public CartGoodsViewHolder$AjcClosure3(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartGoodsViewHolder.setOnClickListener_aroundBody2((CartGoodsViewHolder) state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
