/*
 * Wraps the refund tip dialog's show call as a closure for the tracking aspect's around advice,
 * which runs it when it proceeds.
 */
package com.dorrovik.mall.groupbuy.ui;

import com.dorrovik.mall.groupbuy.dialog.DBRefundTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AroundClosure for DBRefundTipDialog.show
 * Runs DBCancelOrderActivity#showDialogImpl.
 */
public class DBCancelOrderActivity$AjcClosure1 extends AroundClosure {

    public DBCancelOrderActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order activity, dialog, join point must match the array built in
        // DBCancelOrderActivity.onClick, or the casts fail.
        Object[] state = this.state;
        DBCancelOrderActivity.showDialogImpl((DBCancelOrderActivity) state[0], (DBRefundTipDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
