/*
 * Holds the state array built in LanguageViewHolder.setData. When the aspect runs it, run casts
 * index 1 to RadioButton, so that entry must be the button. It then passes the holder, button,
 * listener and join point to setOnClickListenerBody, ignores args and returns null.
 */
package com.dorrovik.android.vh;

import android.view.View;
import android.widget.RadioButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LanguageViewHolderClickClosure extends AroundClosure {
	public LanguageViewHolderClickClosure(Object[] state) {
		super(state);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		View.OnClickListener listener = (View.OnClickListener) state[2];
		RadioButton button = (RadioButton) state[1];
		LanguageViewHolder holder = (LanguageViewHolder) state[0];
		LanguageViewHolder.setOnClickListenerBody(holder, button, listener, (JoinPoint) state[3]);
		return null;
	}
}
