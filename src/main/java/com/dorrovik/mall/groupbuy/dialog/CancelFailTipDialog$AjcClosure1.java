/*
 * Carries the arguments captured in CancelFailTipDialog.setData so the tracking aspect's around
 * advice can run the real listener assignment when it chooses to proceed.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelFailTipDialog$AjcClosure1
extends AroundClosure {
    public CancelFailTipDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order setData packs them: dialog, cancel TextView, listener,
        // join point. Null is returned because the wrapped call is void.
        CancelFailTipDialog.setOnClickListenerImpl((CancelFailTipDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
