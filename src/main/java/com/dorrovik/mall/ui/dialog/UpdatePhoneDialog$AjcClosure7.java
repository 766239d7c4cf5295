/*
 * Holds the dialog's show request as a deferred call, so around advice decides when showDialogBody
 * runs.
 */
package com.dorrovik.mall.ui.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePhoneDialog$AjcClosure7 extends AroundClosure {
    public UpdatePhoneDialog$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state holds the same dialog twice, then the join point.
        UpdatePhoneDialog.showDialogBody((UpdatePhoneDialog)state[0], (UpdatePhoneDialog)state[1], (JoinPoint)state[2]);
        return null;
    }
}
