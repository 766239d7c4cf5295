/*
 * Carries the arguments of the constructor's setOnClickListener call into the around advice. When
 * the advice proceeds, run makes the actual call on the back view.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayCategoryActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public TakeawayCategoryActivity_ViewBinding$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // These indices must match the state array built in the
        // TakeawayCategoryActivity_ViewBinding constructor.
        TakeawayCategoryActivity_ViewBinding binding = (TakeawayCategoryActivity_ViewBinding)state[0];
        View view = (View)state[1];
        View.OnClickListener listener = (View.OnClickListener)state[2];
        JoinPoint point = (JoinPoint)state[3];
        TakeawayCategoryActivity_ViewBinding.setOnClickListener_aroundBody0(binding, view, listener, point);
        return null;
    }
}
