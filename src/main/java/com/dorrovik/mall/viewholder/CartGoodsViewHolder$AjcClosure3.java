package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the itemView's setOnClickListener. Its state order is holder, view, listener, join
 * point.
 */
public class CartGoodsViewHolder$AjcClosure3 extends AroundClosure {

    public CartGoodsViewHolder$AjcClosure3(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] obj = this.state;
        CartGoodsViewHolder.setOnClickListener_aroundBody2((CartGoodsViewHolder) obj[0],(View)obj[1],(View.OnClickListener)obj[2],(JoinPoint)obj[3]);
        return null;
    }
}
