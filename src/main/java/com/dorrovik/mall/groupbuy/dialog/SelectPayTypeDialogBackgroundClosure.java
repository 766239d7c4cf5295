/*
 * Closure handed to AopAspect when the background view's click listener is registered. run ignores
 * its argument, unpacks the dialog, view, listener and join point stored at construction, calls
 * setOnClickListenerBackgroundImpl, and returns null.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectPayTypeDialogBackgroundClosure extends AroundClosure {
    public SelectPayTypeDialogBackgroundClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = ((Object[]) this.state);
        SelectPayTypeDialog.setOnClickListenerBackgroundImpl((SelectPayTypeDialog)
                        state[0],
                (android.view.View) state[1],
                (View.OnClickListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
