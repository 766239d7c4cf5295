/*
 * AspectJ around-closure whose state holds the adapter, view, listener and join point, in that
 * order. run unpacks them and performs the click-listener registration through
 * RecyclerAdapter.setOnClickListenerBody, returning null.
 */
package com.dorrovik.android.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ITabLayout.RecyclerAdapter.setOnClickListenerBody((ITabLayout.RecyclerAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
