/*
 * Packs an ImageView click-listener registration into an AspectJ around closure, bound to the
 * fragment's body method numbered two.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment$AjcClosure3 extends AroundClosure {
    public TakeawayFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the constructor array and ignores args; the slots hold the fragment, ImageView,
        // listener and join point, and a wrong order fails the casts.
        Object[] state = this.state;
        TakeawayFragment.setOnClickListener_aroundBody2((TakeawayFragment) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
