/*
 * Around closure for the back button. When the tracking aspect proceeds, it unpacks its
 * four-element state and calls CartView.setOnClickListenerBody10, which installs the listener; it
 * returns null.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

	public BackClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		CartView.setOnClickListenerBody10((CartView)state[0], (View)state[1], (View.OnClickListener)state[2],(JoinPoint)state[3]);
		return null;
	}
}
