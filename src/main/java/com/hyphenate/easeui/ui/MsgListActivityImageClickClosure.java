/*
 * Holds the activity, back image, listener and join point from MsgListActivity.onCreate so the
 * tracking aspect can perform the back-button registration by calling run.
 */
package com.hyphenate.easeui.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgListActivityImageClickClosure extends AroundClosure {
    public MsgListActivityImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on onCreate building the state array in exactly this order.
        MsgListActivity.setOnClickImageBody((MsgListActivity) state[0],(android.widget.ImageView) state[1],((android.view.View.OnClickListener) state[2]),(JoinPoint) state[3]);
        return null;
    }
}
