/*
 * Wraps the need row's listener removal as a closure for AopAspect, and run calls
 * unbindNeedClick__aroundBody with the saved state.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RiderCommentActivity_ViewBinding$AjcClosure9 extends AroundClosure {
    public RiderCommentActivity_ViewBinding$AjcClosure9(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener slot holds null here, so the row's listener is cleared.
        RiderCommentActivity_ViewBinding.unbindNeedClick__aroundBody((RiderCommentActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
