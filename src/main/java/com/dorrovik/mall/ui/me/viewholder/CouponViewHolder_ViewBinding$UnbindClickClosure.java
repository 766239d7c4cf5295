/*
 * Carries the state array built by the coupon binding's unbind into the tracking aspect's around
 * advice. When that advice proceeds, run unpacks the array by position and calls unbindClickBody,
 * which passes the null listener on and so clears the click handler.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponViewHolder_ViewBinding$UnbindClickClosure extends AroundClosure {

    public CouponViewHolder_ViewBinding$UnbindClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        CouponViewHolder_ViewBinding.unbindClickBody((CouponViewHolder_ViewBinding) values[0], (View) values[1], (View.OnClickListener) values[2], (JoinPoint) values[3]);
        return null;
    }

}
