/*
 * Holds the dialog, close image, listener and join point from OrderListDialog.init so the tracking
 * aspect can perform the close-button registration by calling run.
 */
package com.hyphenate.easeui.modules.dialog;

import org.aspectj.runtime.internal.AroundClosure;

public class OrderListDialogClickClosure extends AroundClosure {

    public OrderListDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on init building the state array in exactly this order.
        OrderListDialog.setOnClickListenerBody((OrderListDialog) state[0], (android.widget.ImageView) state[1], ((android.view.View.OnClickListener) state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
