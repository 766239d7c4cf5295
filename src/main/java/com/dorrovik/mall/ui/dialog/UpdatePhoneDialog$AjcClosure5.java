/*
 * Holds the close icon's listener registration as a deferred call that around advice can run
 * later.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneDialog$AjcClosure5 extends AroundClosure {
    public UpdatePhoneDialog$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must hold an ImageView in its second slot, unlike the two TextView closures;
        // any other layout fails with ClassCastException.
        UpdatePhoneDialog.closeClickBody((UpdatePhoneDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
