/*
 * Closure handed to AopAspect when the wx row's click listener is registered. run ignores its
 * argument, unpacks the dialog, LinearLayout, listener and join point stored at construction,
 * calls setOnClickListenerWxImpl, and returns null.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPayTypeDialogWxClosure extends AroundClosure {
    public SelectPayTypeDialogWxClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = ((Object[]) this.state);
        SelectPayTypeDialog.setOnClickListenerWxImpl((SelectPayTypeDialog)
                        state[0],
                (android.widget.LinearLayout) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
