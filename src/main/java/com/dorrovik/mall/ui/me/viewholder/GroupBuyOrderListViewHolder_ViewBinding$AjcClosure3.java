/*
 * Around closure used by GroupBuyOrderListViewHolder_ViewBinding.unbind: run reads binding, view,
 * listener and join point from state slots 0 to 3, in the order unbind packs them, and calls
 * setOnClickListener_aroundBody2 with that null listener.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupBuyOrderListViewHolder_ViewBinding$AjcClosure3 extends AroundClosure {
	public GroupBuyOrderListViewHolder_ViewBinding$AjcClosure3(Object[] args) {
	    super(args);
	}
	public Object run(Object[] args) {
	    Object binding = this.state[0];
	    Object view = this.state[1];
	    Object listener = this.state[2];
	    Object jp = this.state[3];

	    GroupBuyOrderListViewHolder_ViewBinding.setOnClickListener_aroundBody2((GroupBuyOrderListViewHolder_ViewBinding) binding, (View) view, (View.OnClickListener) listener, (JoinPoint) jp);

	    return null;
	}
}
