/*
 * Carries the arguments of one setOnClickListener call on a ConstraintLayout for the tracking
 * aspect. run casts the four state slots to holder, layout, listener and join point, and calls
 * ShopCartGoodsViewHolder's static body. The listener slot may hold null.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopCartGoodsViewHolder$AjcClosure1 extends AroundClosure {

	public ShopCartGoodsViewHolder$AjcClosure1(Object[] e) {
		super(e);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ShopCartGoodsViewHolder.setOnClickListener_aroundBody0((ShopCartGoodsViewHolder) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
		return null;
	}
}
