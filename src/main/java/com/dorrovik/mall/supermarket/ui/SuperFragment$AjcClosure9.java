/*
 * Around-closure for the feedback icon's click registration. run unpacks the fragment, ImageView,
 * listener and join point from state, calls SuperFragment.setOnClickListener_aroundBody8, and
 * returns null.
 */
package com.dorrovik.mall.supermarket.ui;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuperFragment$AjcClosure9 extends AroundClosure {
	public SuperFragment$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		JoinPoint joinPoint = (JoinPoint) state[3];
		SuperFragment.setOnClickListener_aroundBody8((SuperFragment) state[0], (ImageView) state[1], (View.OnClickListener) state[2], joinPoint);
		return null;
	}
}
