/*
 * Around-advice closure for the cancel button's listener registration: run unpacks the activity,
 * view, listener and join point stored in state at construction, in that order, and performs the
 * real setOnClickListener through ShareActivity.setOnClickListenerCancel, returning null.
 */
package com.lanriza.kit.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareActivity$AjcClosure1 extends AroundClosure {
    public ShareActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareActivity activity = (ShareActivity) state[0];
        View view = (View) state[1];
        View.OnClickListener listener = (View.OnClickListener) state[2];
        JoinPoint point = (JoinPoint) state[3];
        ShareActivity.setOnClickListenerCancel(activity, view, listener, point);
        return null;
    }

}
