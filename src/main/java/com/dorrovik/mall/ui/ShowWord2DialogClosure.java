/*
 * Carries a deferred show of the style-4 word notice dialog: run ignores its argument and hands
 * the stored activity, dialog and join point to showWord2DialogImpl.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.WordNoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowWord2DialogClosure extends AroundClosure {
    public ShowWord2DialogClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] state2 = this.state;
        TakeawayCategoryActivity.showWord2DialogImpl((TakeawayCategoryActivity) state2[0], (WordNoticeDialog) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
