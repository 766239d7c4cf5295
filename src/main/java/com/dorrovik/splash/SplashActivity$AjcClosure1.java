/*
 * Wraps the ImageView listener call as an AspectJ around-closure: run unpacks the stored state
 * (activity, view, listener, join point) and passes it to setOnClickListener_aroundBody0.
 */
package com.dorrovik.splash;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashActivity$AjcClosure1 extends AroundClosure {
    public SplashActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.setOnClickListener_aroundBody0((SplashActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
