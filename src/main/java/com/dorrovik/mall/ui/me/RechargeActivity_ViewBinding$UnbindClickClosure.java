/*
 * Carries the binding, the pay button, a null listener and the join point for AopAspect's around
 * advice. When run, it clears the button's listener through
 * RechargeActivity_ViewBinding.setOnClickListenerUnbinding.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RechargeActivity_ViewBinding$UnbindClickClosure extends AroundClosure  {

    public RechargeActivity_ViewBinding$UnbindClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The array order is fixed by RechargeActivity_ViewBinding.unbind, which builds it as
        // this, view, null, join point.
        Object[] state = (Object[]) this.state;
        RechargeActivity_ViewBinding.setOnClickListenerUnbinding(
                (RechargeActivity_ViewBinding)state[0],
                (View)state[1],
                (View.OnClickListener)state[2],
                (JoinPoint)state[3]
        );
        return null;
    }

}
