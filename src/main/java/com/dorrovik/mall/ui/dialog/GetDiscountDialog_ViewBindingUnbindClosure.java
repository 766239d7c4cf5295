/*
 * AroundClosure that calls GetDiscountDialog_ViewBinding.setOnClickListenerUnbind with the
 * captured values when AopAspect proceeds the unbind join point.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetDiscountDialog_ViewBindingUnbindClosure extends AroundClosure {
    public GetDiscountDialog_ViewBindingUnbindClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored. state holds binding, view, a null listener and the
        // join point, in that order.
        GetDiscountDialog_ViewBinding.setOnClickListenerUnbind((GetDiscountDialog_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
