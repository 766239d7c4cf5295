/*
 * Holds the cancel button's click registration for around advice: state keeps the dialog, button,
 * listener and join point in order, and run casts them back and calls setCancelClickListener.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderTipDialog$AjcClosure1 extends AroundClosure {
    public CreateOrderTipDialog$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        CreateOrderTipDialog.setCancelClickListener((CreateOrderTipDialog) state2[0],(TextView) state2[1],(View.OnClickListener) state2[2],(JoinPoint) state2[3]);
        return null;
    }

}
