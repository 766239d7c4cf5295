/*
 * Around closure for the takeaway tab. When the aspect proceeds, it unpacks its four-element state
 * and calls CartView.setOnClickListenerBody0, returning null.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeAwayClickClosure extends AroundClosure {

	public TakeAwayClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		CartView.setOnClickListenerBody0((CartView)state[0], (View)state[1], (View.OnClickListener)state[2],(JoinPoint)state[3]);
		return null;
	}
}
