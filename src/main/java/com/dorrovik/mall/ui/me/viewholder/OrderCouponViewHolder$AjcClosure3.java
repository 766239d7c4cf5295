/*
 * Same role for the lin_detail listener: run casts state[1] to LinearLayout and forwards the
 * holder, layout, listener and JoinPoint, in that order, to setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderCouponViewHolder$AjcClosure3 extends AroundClosure { public OrderCouponViewHolder$AjcClosure3(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = ((Object[])this.state); OrderCouponViewHolder.setOnClickListener_aroundBody2((OrderCouponViewHolder) state[0],(LinearLayout) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]); return null;} }
