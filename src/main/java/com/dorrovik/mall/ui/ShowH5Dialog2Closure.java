/*
 * Carries a deferred show of the H5 notice dialog used for non-zero notice types: run ignores its
 * argument and passes the stored activity, dialog and join point to showH5Dialog2Impl.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.H5NoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowH5Dialog2Closure extends AroundClosure {
    public ShowH5Dialog2Closure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] state2 = this.state;
        TakeawayCategoryActivity.showH5Dialog2Impl((TakeawayCategoryActivity) state2[0], (H5NoticeDialog) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
