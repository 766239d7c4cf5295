/*
 * Carries the activity, the area code dialog and the join point, so dialogShowAround advice can
 * perform the show call; run unpacks them in that order and returns null.
 */
package com.dorrovik.mall.ui.login;

import com.dorrovik.android.dialog.AreaCodeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPasswordActivity$AjcClosure1 extends AroundClosure {
	public ForgetPasswordActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ForgetPasswordActivity.show_aroundBody0((ForgetPasswordActivity) state[0], (AreaCodeDialog) state[1], (JoinPoint) state[2]);
		return null;
	}
}
