/*
 * Performs the real listener attachment for the cancel TextView: run reads the dialog, view,
 * listener and join point from state slots 0 to 3 and calls aroundBody0.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DBRefundTipDialog$AjcClosure1 extends AroundClosure {
    public DBRefundTipDialog$AjcClosure1(Object[] args) {super(args);}
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        DBRefundTipDialog.setOnClickListener_aroundBody0((DBRefundTipDialog) state[0],(TextView) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
