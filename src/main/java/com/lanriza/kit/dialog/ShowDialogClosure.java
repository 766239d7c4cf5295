/*
 * Around closure that shows the dialog when the aspect runs it; state holds the owning dialog, the
 * dialog to show and the join point at indices 0 to 2.
 */
package com.lanriza.kit.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDialogClosure extends AroundClosure {

    public ShowDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg) {
        // The argument array is ignored and null is returned.
        Object[] state = this.state;
        PlatformRepairDialog.showDialog((PlatformRepairDialog)state[0],(PlatformRepairDialog)state[1],
                (JoinPoint)state[2]);
        return null;
    }
}
