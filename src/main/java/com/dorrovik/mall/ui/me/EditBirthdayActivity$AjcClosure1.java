/*
 * Around-closure for EditBirthdayActivity's button listener. run casts state to activity, button,
 * listener and join point, calls setOnClickListener_aroundBody0, ignores args and returns null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditBirthdayActivity$AjcClosure1 extends AroundClosure {

    public EditBirthdayActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditBirthdayActivity.setOnClickListener_aroundBody0((EditBirthdayActivity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
