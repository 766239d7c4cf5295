/*
 * Around-advice closure for the save button's setOnClickListener call in EditSexActivity. Its
 * state holds the activity, view, listener and join point; run ignores its arguments, calls
 * setOnClickListenerBody with that state and returns null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditSexActivity$AjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditSexActivity.setOnClickListenerBody(((EditSexActivity) state[0]), ((View) state[1]), ((View.OnClickListener) state[2]), ((JoinPoint) state[3]));
        return null;
    }

    public EditSexActivity$AjcClosure1(Object[] parameters) {
        super(parameters);
    }

}
