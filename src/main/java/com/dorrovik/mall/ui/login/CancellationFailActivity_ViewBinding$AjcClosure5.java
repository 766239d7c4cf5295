/*
 * Carries the binding, constraint view, a null listener and the join point used in unbind, letting
 * the around advice detach that listener; run calls aroundBody4 and returns null.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancellationFailActivity_ViewBinding$AjcClosure5 extends AroundClosure {
	public CancellationFailActivity_ViewBinding$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CancellationFailActivity_ViewBinding.setOnClickListener_aroundBody4((CancellationFailActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
