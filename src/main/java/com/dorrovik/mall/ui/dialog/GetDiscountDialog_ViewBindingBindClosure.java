/*
 * AroundClosure that calls GetDiscountDialog_ViewBinding.setOnClickListenerBind with the four
 * values captured at construction when AopAspect proceeds the bind join point.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetDiscountDialog_ViewBindingBindClosure extends AroundClosure {
    public GetDiscountDialog_ViewBindingBindClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored. Values come from state in the order binding, view,
        // listener, join point, so any other packing order fails these casts.
        GetDiscountDialog_ViewBinding.setOnClickListenerBind((GetDiscountDialog_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
