/*
 * Holds the callback, the see-coupon dialog and the join point for the tracking aspect; when the
 * advice proceeds, run casts them back in that order and shows the dialog.
 */
package com.dorrovik.mall.groupbuy.vh;

import com.dorrovik.mall.groupbuy.dialog.SeeCouponDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrCodeCallback$AjcClosure1 extends AroundClosure {
    public QrCodeCallback$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        QrCodeCallback.showAroundBody(
                (QrCodeCallback)state[0],
                (SeeCouponDialog)state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
