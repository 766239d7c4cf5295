/*
 * Around closure for the listener set in the GroupBuyOrderListViewHolder_ViewBinding constructor:
 * run takes the binding, view, listener and join point from state slots 0 to 3 and hands them to
 * setOnClickListener_aroundBody0, returning null.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupBuyOrderListViewHolder_ViewBinding$AjcClosure1 extends AroundClosure {
	public GroupBuyOrderListViewHolder_ViewBinding$AjcClosure1(Object[] args) {
	    super(args);
	}
	public Object run(Object[] args) {
	    Object binding = this.state[0];
	    Object view = this.state[1];
	    Object listener = this.state[2];
	    Object jp = this.state[3];

	    GroupBuyOrderListViewHolder_ViewBinding.setOnClickListener_aroundBody0((GroupBuyOrderListViewHolder_ViewBinding) binding, (View) view, (View.OnClickListener) listener, (JoinPoint) jp);

	    return null;
	}
}
