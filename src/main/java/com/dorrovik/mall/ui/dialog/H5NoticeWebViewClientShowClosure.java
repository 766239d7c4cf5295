/*
 * AroundClosure whose run calls H5NoticeWebViewClient.showDialogBody, which shows the captured
 * AlertDialog.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.AlertDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class H5NoticeWebViewClientShowClosure extends AroundClosure {
    public H5NoticeWebViewClientShowClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Inputs come from the stored state in the order client, alert dialog, join point; the
        // args passed to run are not used.
        H5NoticeWebViewClient.showDialogBody((H5NoticeWebViewClient) state[0], (AlertDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
