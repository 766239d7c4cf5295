/*
 * Carries the four values AddSentenceDialog packs for the Save button's click hook. run unpacks
 * them by position and calls setOnClickListener_aroundBody2, which attaches the listener to the
 * TextView, and then returns null.
 */
package com.hyphenate.easeui.modules.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddSentenceDialog$AjcClosure3 extends AroundClosure {
    public AddSentenceDialog$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddSentenceDialog.setOnClickListener_aroundBody2((AddSentenceDialog) state[0],(TextView) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
