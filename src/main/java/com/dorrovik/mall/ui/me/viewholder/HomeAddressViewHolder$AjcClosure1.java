/*
 * Around closure for the edit button listener in HomeAddressViewHolder.setData: run takes holder,
 * ImageView, listener and join point from state slots 0 to 3 and calls
 * setOnClickListener_aroundBody0, returning null.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeAddressViewHolder$AjcClosure1 extends AroundClosure {
	public HomeAddressViewHolder$AjcClosure1(Object[] args) {
	    super(args);
	}
	public Object run(Object[] args) {
	    Object holder = this.state[0];
	    Object view = this.state[1];
	    Object listener = this.state[2];
	    Object jp = this.state[3];

	    HomeAddressViewHolder.setOnClickListener_aroundBody0((HomeAddressViewHolder) holder, (ImageView) view, (View.OnClickListener) listener, (JoinPoint) jp);

	    return null;
	}
}
