/*
 * Closure that the tracking aspect runs to carry out the SelectPhotoDialog show call prepared in
 * PhotoItemClickListener.
 */
package com.dorrovik.mall.widgets;

import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;

import org.aspectj.runtime.internal.AroundClosure;

public class ShowDialogClosure extends AroundClosure {

    public ShowDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        // Index 1 of the state array built by PhotoItemClickListener holds the dialog.
        PhotoItemClickListener.showDialog(((SelectPhotoDialog) state[1]));
        return null;
    }
}
