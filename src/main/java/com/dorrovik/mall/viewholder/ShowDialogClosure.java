/*
 * Wraps PhotoClickListener's dialog display as a closure for AopAspect. When the closure runs, it
 * unpacks the captured state and calls showDialogAroundBody.
 */
package com.dorrovik.mall.viewholder;

import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDialogClosure extends AroundClosure {
    public ShowDialogClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        // The run arguments are ignored. The listener, dialog and join point come from the state
        // array built in onItemClicked, in that order.
        Object[] state = getState();
        PhotoClickListener.showDialogAroundBody((PhotoClickListener) state[0], (SelectPhotoDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
