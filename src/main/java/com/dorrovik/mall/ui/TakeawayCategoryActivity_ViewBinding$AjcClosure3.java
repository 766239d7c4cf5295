/*
 * Carries the arguments of unbind's setOnClickListener call into the around advice. When the
 * advice proceeds, run makes the call that removes the back view's handler.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayCategoryActivity_ViewBinding$AjcClosure3 extends AroundClosure {
    public TakeawayCategoryActivity_ViewBinding$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TakeawayCategoryActivity_ViewBinding binding = (TakeawayCategoryActivity_ViewBinding)state[0];
        View view = (View)state[1];
        // Holds null, as placed by unbind, so the view loses its click handler.
        View.OnClickListener listener = (View.OnClickListener)state[2];
        JoinPoint point = (JoinPoint)state[3];
        TakeawayCategoryActivity_ViewBinding.setOnClickListener_aroundBody2(binding, view, listener, point);
        return null;
    }
}
