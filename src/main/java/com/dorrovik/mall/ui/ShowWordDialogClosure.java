/*
 * Carries a deferred show of the style-3 word notice dialog: run ignores its argument and hands
 * the stored activity, dialog and join point to showWordDialogImpl.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.WordNoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowWordDialogClosure extends AroundClosure {
    public ShowWordDialogClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] state2 = this.state;
        TakeawayCategoryActivity.showWordDialogImpl((TakeawayCategoryActivity) state2[0], (WordNoticeDialog) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
