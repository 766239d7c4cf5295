/*
 * Around-advice closure that unpacks the adapter, view, listener and join point from its state and
 * calls MyAddressAdapter.setOnClickListenerBody.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyAddressClickClosure extends AroundClosure {
	public MyAddressClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// state is the array given to the constructor, in MyAddressAdapter's order.
		Object[] state = (Object[]) this.state;
		MyAddressAdapter.setOnClickListenerBody((MyAddressAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
