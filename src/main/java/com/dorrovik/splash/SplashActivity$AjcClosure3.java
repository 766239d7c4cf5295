/*
 * Wraps the TextView listener call as an AspectJ around-closure: run unpacks the stored state
 * (activity, view, listener, join point) and passes it to setOnClickListener_aroundBody2.
 */
package com.dorrovik.splash;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashActivity$AjcClosure3 extends AroundClosure {
    public SplashActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.setOnClickListener_aroundBody2((SplashActivity) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
