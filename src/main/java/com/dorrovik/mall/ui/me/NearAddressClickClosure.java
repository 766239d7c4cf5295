/*
 * Around-advice closure that unpacks the adapter, view, listener and join point from its state and
 * calls NearAddressAdapter.setOnClickListenerBody.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NearAddressClickClosure extends AroundClosure {
	public NearAddressClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// state is the array given to the constructor, in NearAddressAdapter's order.
		Object[] state = (Object[]) this.state;
		NearAddressAdapter.setOnClickListenerBody((NearAddressAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
