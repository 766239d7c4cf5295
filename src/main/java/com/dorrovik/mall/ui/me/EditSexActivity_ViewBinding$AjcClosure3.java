/*
 * Around-advice closure for attaching the bottom row's click listener in
 * EditSexActivity_ViewBinding. Its state holds the binding, view, listener and join point; run
 * ignores its arguments, calls setOnClickListenerBody2 with them and returns null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditSexActivity_ViewBinding$AjcClosure3 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditSexActivity_ViewBinding.setOnClickListenerBody2(((EditSexActivity_ViewBinding) state[0]), ((View) state[1]), ((View.OnClickListener) state[2]), ((JoinPoint) state[3]));
        return null;
    }

    public EditSexActivity_ViewBinding$AjcClosure3(Object[] parameters) {
        super(parameters);
    }

}
