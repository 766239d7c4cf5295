/*
 * Around-advice closure that, when run, unpacks the view, phone dialog and join point from its
 * state array and calls AreaCodeView.showPhoneDialog, which shows that dialog.
 */
package com.dorrovik.android.widget;

import org.aspectj.runtime.internal.AroundClosure;

public class AreaCodeView$AjcClosure7 extends AroundClosure {

	public AreaCodeView$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.dorrovik.android.widget.AreaCodeView.showPhoneDialog((com.dorrovik.android.widget.AreaCodeView)state[0], (com.dorrovik.android.dialog.AreaPhoneCodeDialog)state[1], (org.aspectj.lang.JoinPoint)state[2]);

		return null;
	}
}
