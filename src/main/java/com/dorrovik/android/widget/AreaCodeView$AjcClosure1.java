/*
 * Around-advice closure that, when run, unpacks the view, layout, click listener and join point
 * from its state array and calls AreaCodeView.setFirstCodeListener with them.
 */
package com.dorrovik.android.widget;

import org.aspectj.runtime.internal.AroundClosure;

public class AreaCodeView$AjcClosure1 extends AroundClosure {

	public AreaCodeView$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.dorrovik.android.widget.AreaCodeView.setFirstCodeListener((com.dorrovik.android.widget.AreaCodeView)state[0], (android.widget.LinearLayout)state[1], (android.view.View.OnClickListener)state[2], (org.aspectj.lang.JoinPoint)state[3]);

		return null;
	}
}
