/*
 * Wraps the back button's listener install as an AspectJ around closure: run reads the four-slot
 * state array (binding, view, listener, join point) and passes it to
 * GBCategoryActivity_ViewBinding.setClickListenerBody0, returning null.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBCategoryActivity_ViewBinding$AjcClosure1 extends AroundClosure {
	public GBCategoryActivity_ViewBinding$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GBCategoryActivity_ViewBinding.setClickListenerBody0((GBCategoryActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
