/*
 * Around-advice closure that unbind uses to clear the top row's click listener. Its state holds
 * the binding, view, a null listener and the join point; run ignores its arguments, calls
 * setOnClickListenerBody3 with them and returns null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditSexActivity_ViewBinding$AjcClosure5 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditSexActivity_ViewBinding.setOnClickListenerBody3(((EditSexActivity_ViewBinding) state[0]), ((View) state[1]), ((View.OnClickListener) state[2]), ((JoinPoint) state[3]));
        return null;
    }

    public EditSexActivity_ViewBinding$AjcClosure5(Object[] parameters) {
        super(parameters);
    }

}
