/*
 * Around closure for the manage button. When the aspect proceeds, it casts its state to view,
 * TextView, listener and join point and calls CartView.setOnClickListenerBody6.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManageClickClosure extends AroundClosure {

	public ManageClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		CartView.setOnClickListenerBody6((CartView)state[0], (TextView)state[1], (View.OnClickListener)state[2],(JoinPoint)state[3]);
		return null;
	}
}
