/*
 * Holds an H5 notice dialog and its join point in the closure state; when the tracking aspect runs
 * it, run passes both to NoticePushUtils.showH5Dialog and returns null.
 */
package com.dorrovik.mall.utils;

import com.dorrovik.mall.ui.dialog.H5NoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoticePushUtils$AjcClosure3 extends AroundClosure {
    public NoticePushUtils$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        NoticePushUtils.showH5Dialog((H5NoticeDialog) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
