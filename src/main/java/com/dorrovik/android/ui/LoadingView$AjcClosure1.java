package com.dorrovik.android.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original dialog show() for the tracking aspect's around advice.
 */
public class LoadingView$AjcClosure1 extends AroundClosure {
    public LoadingView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoadingView.showAroundBody((LoadingView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
