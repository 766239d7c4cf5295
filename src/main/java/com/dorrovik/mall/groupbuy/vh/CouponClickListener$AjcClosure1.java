/*
 * Carries the listener, the dialog and the join point that CouponClickListener packs for the
 * tracking aspect; if the advice proceeds, run unpacks them in that order and shows the dialog.
 */
package com.dorrovik.mall.groupbuy.vh;

import com.dorrovik.mall.groupbuy.dialog.CancelFailTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickListener$AjcClosure1 extends AroundClosure {
    public CouponClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponClickListener.showAroundBody(
                (CouponClickListener)state[0],
                (CancelFailTipDialog)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
