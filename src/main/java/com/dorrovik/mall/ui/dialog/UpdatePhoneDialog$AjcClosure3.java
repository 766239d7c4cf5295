/*
 * Holds the cancel button's listener registration as a deferred call that around advice can run
 * later.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneDialog$AjcClosure3 extends AroundClosure {
    public UpdatePhoneDialog$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the state in the order dialog, view, listener, join point, as initview
        // builds it; another order fails with ClassCastException.
        UpdatePhoneDialog.cancelClickBody((UpdatePhoneDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
