/*
 * Carries the binding, the pay button, the click listener and the join point for AopAspect's
 * around advice. When run, it attaches the listener through
 * RechargeActivity_ViewBinding.setOnClickListenerBinding.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RechargeActivity_ViewBinding$BindClickClosure extends AroundClosure  {

    public RechargeActivity_ViewBinding$BindClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RechargeActivity_ViewBinding.setOnClickListenerBinding(
                (RechargeActivity_ViewBinding)state[0],
                (View)state[1],
                (View.OnClickListener)state[2],
                (JoinPoint)state[3]
        );
        // null is returned because the wrapped setOnClickListener call is void.
        return null;
    }

}
