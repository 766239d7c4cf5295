/*
 * Holds the state array built in AreaCodeCountryVH.setData. When the aspect runs it, run reads the
 * holder, view, listener and join point from indexes 0 to 3 and calls setOnClickListenerBody. It
 * ignores args and returns null.
 */
package com.dorrovik.android.vh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AreaCodeCountryVHClickClosure extends AroundClosure {
	public AreaCodeCountryVHClickClosure(Object[] state) {
		super(state);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		View.OnClickListener listener = (View.OnClickListener) state[2];
		View view = (View) state[1];
		AreaCodeCountryVH holder = (AreaCodeCountryVH) state[0];
		AreaCodeCountryVH.setOnClickListenerBody(holder, view, listener, (JoinPoint) state[3]);
		return null;
	}
}
