/*
 * Holds the arguments of one setOnClickListener call for the tracking aspect. run casts state
 * slots 0 to 3 to holder, view, listener and join point, and calls SettingItemViewHolder's static
 * body.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingItemViewHolder$AjcClosure1 extends AroundClosure {

	public SettingItemViewHolder$AjcClosure1(Object[] e) {
		super(e);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SettingItemViewHolder.setOnClickListener_aroundBody0((SettingItemViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
