/*
 * Carries the adapter, view, listener and join point to the around advice. run ignores its
 * argument array, calls CommonAdapter.setOnClickListenerBody with the stored state, and returns
 * null.
 */
package com.hyphenate.easeui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] args) {
        super(args) ;
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state ;
        CommonAdapter.setOnClickListenerBody((CommonAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
