/*
 * Holds the view holder, the label TextView, its click listener and the join point for the
 * tracking aspect; when the advice proceeds, run casts them back in that order and attaches the
 * listener.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBCouponInfoViewHolder$AjcClosure1 extends AroundClosure {
    public GBCouponInfoViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GBCouponInfoViewHolder.setOnClickListenerAroundBody(
                (GBCouponInfoViewHolder)state[0],
                (TextView)state[1],
                (View.OnClickListener)state[2],
                (JoinPoint)state[3]
        );
        return null;
    }
}
