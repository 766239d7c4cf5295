/*
 * Same unpacking for the connect text view's install, ending in setClickListenerBody2, which
 * applies the listener built in the binding constructor to that view.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBDetailsActivity_ViewBinding$AjcClosure3 extends AroundClosure {
	public GBDetailsActivity_ViewBinding$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GBDetailsActivity_ViewBinding.setClickListenerBody2( (GBDetailsActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
