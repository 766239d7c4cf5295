/*
 * Holds a style-4 text notice dialog and its join point in the closure state; when the aspect runs
 * it, run passes both to NoticePushUtils.showWord2Dialog and returns null.
 */
package com.dorrovik.mall.utils;

import com.dorrovik.mall.ui.dialog.WordNoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoticePushUtils$AjcClosure7 extends AroundClosure {
    public NoticePushUtils$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        NoticePushUtils.showWord2Dialog((WordNoticeDialog) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
