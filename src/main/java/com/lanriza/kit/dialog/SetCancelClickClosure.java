/*
 * Around closure that attaches the cancel listener when the aspect runs it. The state array must
 * hold the dialog, the cancel TextView, its listener and the join point at indices 0 to 3.
 */
package com.lanriza.kit.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetCancelClickClosure extends AroundClosure {

    public SetCancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg) {
        // The argument array is ignored; only the captured state is used, and null is returned
        // because the call returns nothing.
        Object[] state = this.state;
        PlatformRepairDialog.setCancelClickListener((PlatformRepairDialog)state[0],(TextView)state[1],
                (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
