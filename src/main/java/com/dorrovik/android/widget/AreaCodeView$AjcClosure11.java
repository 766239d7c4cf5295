/*
 * Around-advice closure that, when run, unpacks the view, text view, click listener and join point
 * from its state array and calls AreaCodeView.setSecondTextListener with them.
 */
package com.dorrovik.android.widget;

import org.aspectj.runtime.internal.AroundClosure;

public class AreaCodeView$AjcClosure11 extends AroundClosure {

	public AreaCodeView$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.dorrovik.android.widget.AreaCodeView.setSecondTextListener((com.dorrovik.android.widget.AreaCodeView)state[0], (android.widget.TextView)state[1], (android.view.View.OnClickListener)state[2], (org.aspectj.lang.JoinPoint)state[3]);

		return null;
	}
}
