/*
 * Carries the state array built by the coupon binding's constructor into the tracking aspect's
 * around advice. When that advice proceeds, run unpacks the array by position and calls
 * bindClickBody, which installs the listener.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponViewHolder_ViewBinding$BindClickClosure extends AroundClosure {

    public CouponViewHolder_ViewBinding$BindClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        CouponViewHolder_ViewBinding.bindClickBody((CouponViewHolder_ViewBinding) values[0], (View) values[1], (View.OnClickListener) values[2], (JoinPoint) values[3]);
        return null;
    }

}
