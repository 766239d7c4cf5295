/*
 * Holds the agreement row's bind-time setOnClickListener call so AopAspect's around advice can
 * carry it out through run.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancellationActivity_ViewBinding$AjcClosure1 extends AroundClosure
{
	public CancellationActivity_ViewBinding$AjcClosure1 (Object[] args)
	{
		super(args);
	}

	@Override
	public java.lang.Object run (Object[] args)
	{
		// state holds binding, view, listener and join point in that order, as built in the
		// binding's constructor; run forwards them to setOnClickListener_aroundBody0 and returns
		// null.
		Object[] state = this.state;
		CancellationActivity_ViewBinding.setOnClickListener_aroundBody0((CancellationActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
