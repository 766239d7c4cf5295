/*
 * Packs a click-listener registration on a plain View into an AspectJ around closure, so that
 * proceeding through run replays it on the fragment.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment$AjcClosure1 extends AroundClosure {
    public TakeawayFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor array and ignores args; the slots hold the fragment, View, listener
        // and join point, in that order.
        Object[] state = this.state;
        TakeawayFragment.setOnClickListener_aroundBody0((TakeawayFragment) state[0], (View) state[1],
                (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
