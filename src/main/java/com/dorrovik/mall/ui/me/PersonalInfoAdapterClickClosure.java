package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure passed to AopAspect for the first-row click binding. run ignores its arguments, unpacks
 * the stored state in fixed order (adapter, view, listener, join point) into
 * setOnClickListenerImpl, and returns null.
 */
public class PersonalInfoAdapterClickClosure extends AroundClosure {
    public PersonalInfoAdapterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalInfoAdapter.setOnClickListenerImpl((PersonalInfoAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
