/*
 * Closure for the unbind path on the connect text: run hands the four cast slots, with the
 * listener slot null, to setClickListenerBody6 so the text view's click listener is cleared.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBDetailsActivity_ViewBinding$AjcClosure7 extends AroundClosure {
	public GBDetailsActivity_ViewBinding$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override //  org.aspectj.runtime.internal.AroundClosure
	public Object run(Object[] args) {
		Object[] state = this.state;
		GBDetailsActivity_ViewBinding.setClickListenerBody6((GBDetailsActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
