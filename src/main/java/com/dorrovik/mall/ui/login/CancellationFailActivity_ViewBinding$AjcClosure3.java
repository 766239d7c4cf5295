/*
 * Carries the binding, view, listener and join point of the customer service view's listener call
 * for the around advice; run unpacks them in that order, calls aroundBody2 and returns null.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancellationFailActivity_ViewBinding$AjcClosure3 extends AroundClosure {
	public CancellationFailActivity_ViewBinding$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CancellationFailActivity_ViewBinding.setOnClickListener_aroundBody2((CancellationFailActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
