/*
 * Holds the confirm button's listener registration as a deferred call that around advice can run
 * later.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneDialog$AjcClosure1 extends AroundClosure {
    public UpdatePhoneDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run method ignores its own args and uses the state given at construction, cast in
        // the order dialog, view, listener, join point.
        UpdatePhoneDialog.confirmClickBody((UpdatePhoneDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
