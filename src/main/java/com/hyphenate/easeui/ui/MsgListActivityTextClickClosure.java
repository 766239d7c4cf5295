/*
 * Holds the activity, mark-all text, listener and join point from MsgListActivity.onCreate so the
 * tracking aspect can perform that registration by calling run.
 */
package com.hyphenate.easeui.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgListActivityTextClickClosure extends AroundClosure {
    public MsgListActivityTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on onCreate building the state array in exactly this order.
        MsgListActivity.setOnClickTextBody((MsgListActivity) state[0],(android.widget.TextView) state[1],((android.view.View.OnClickListener) state[2]),(JoinPoint) state[3]);
        return null;
    }
}
