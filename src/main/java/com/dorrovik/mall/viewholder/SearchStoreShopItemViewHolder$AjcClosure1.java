/*
 * Wraps the arguments of one setOnClickListener call so the tracking aspect can run it later. run
 * unpacks holder, view, listener and join point from state in that order and calls the holder's
 * static body.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchStoreShopItemViewHolder$AjcClosure1 extends AroundClosure {

	public SearchStoreShopItemViewHolder$AjcClosure1(Object[] e) {
		super(e);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SearchStoreShopItemViewHolder.setOnClickListener_aroundBody0((SearchStoreShopItemViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
