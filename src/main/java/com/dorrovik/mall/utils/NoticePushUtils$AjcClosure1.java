/*
 * Holds an image notice dialog and its join point in the closure state; when the tracking aspect
 * runs it, run passes both to NoticePushUtils.showImgDialog and returns null.
 */
package com.dorrovik.mall.utils;

import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoticePushUtils$AjcClosure1 extends AroundClosure {
    public NoticePushUtils$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        NoticePushUtils.showImgDialog((ImgNoticeDialog) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
