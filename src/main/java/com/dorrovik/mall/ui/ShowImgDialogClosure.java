/*
 * Carries a deferred show of the style-1 image notice dialog: run ignores its argument and hands
 * the stored activity, dialog and join point to showImgDialogImpl.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowImgDialogClosure extends AroundClosure {
    public ShowImgDialogClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] state2 = this.state;
        TakeawayCategoryActivity.showImgDialogImpl((TakeawayCategoryActivity) state2[0], (ImgNoticeDialog) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
