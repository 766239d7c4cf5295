/*
 * Closure handed to the click-tracking aspect: run unpacks the holder, View, listener and
 * JoinPoint from its state array and calls setOnClickListener_aroundBody0 to attach the listener.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCouponViewHolder$AjcClosure1 extends AroundClosure { public OrderCouponViewHolder$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = ((Object[])this.state); OrderCouponViewHolder.setOnClickListener_aroundBody0((OrderCouponViewHolder) state[0],(View) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]); return null;} }
