/*
 * Holds the dialog twice plus the show join point from OrderListDialog.init, so the tracking
 * aspect can display the dialog by calling run.
 */
package com.hyphenate.easeui.modules.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderListDialogShowClosure extends AroundClosure {

    public OrderListDialogShowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderListDialog.showBody((OrderListDialog) state[0], (OrderListDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
