/*
 * Carries a deferred setOnClickListener for the activity's search box: run ignores its argument
 * and passes the stored activity, view, listener and join point to setOnClickListenerImpl.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetOnClickClosure extends AroundClosure {
    public SetOnClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] state2 = this.state;
        TakeawayCategoryActivity.setOnClickListenerImpl((TakeawayCategoryActivity) state2[0], (View) state2[1], (View.OnClickListener) state2[2], (JoinPoint) state2[3]);
        return null;
    }
}
