/*
 * Carries the four values CommonFragment packs for its click hook. run unpacks them by position
 * (fragment, TextView, listener, join point), performs the real setOnClickListener through
 * setOnClickListener_aroundBody0 and returns null because the wrapped call is void.
 */
package com.hyphenate.easeui.modules;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonFragment$AjcClosure1 extends AroundClosure {
    public CommonFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommonFragment.setOnClickListener_aroundBody0((CommonFragment) state[0],(TextView) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
