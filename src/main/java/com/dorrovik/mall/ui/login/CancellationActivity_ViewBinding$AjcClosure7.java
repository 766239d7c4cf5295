/*
 * Holds the agreement row's unbind-time setOnClickListener call so AopAspect's around advice can
 * carry it out through run.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancellationActivity_ViewBinding$AjcClosure7 extends AroundClosure {
    public CancellationActivity_ViewBinding$AjcClosure7 (Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run (Object[] args){
        Object[] state = this.state;
        // Reads binding, view, listener and join point from state in that order and calls
        // setOnClickListener_aroundBody6; the listener is null.
        CancellationActivity_ViewBinding.setOnClickListener_aroundBody6((CancellationActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
