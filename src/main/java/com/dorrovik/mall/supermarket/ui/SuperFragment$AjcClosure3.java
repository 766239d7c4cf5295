/*
 * Around-closure for the search view's click registration. run unpacks the fragment, the plain
 * View, the listener and the join point from state, then calls
 * SuperFragment.setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperFragment$AjcClosure3 extends AroundClosure {
	public SuperFragment$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		JoinPoint joinPoint = (JoinPoint) state[3];
		SuperFragment.setOnClickListener_aroundBody2((SuperFragment) state[0], (View) state[1], (View.OnClickListener) state[2], joinPoint);
		return null;
	}
}
