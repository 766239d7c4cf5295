/*
 * Wraps clearing the soso option's click listener as an AspectJ around closure. Its run method
 * unpacks the state array (binding, view, null listener, join point) and calls unbindSosoClick.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbindSosoClosure extends AroundClosure {
    public UnbindSosoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        RiderCommentView_ViewBinding.unbindSosoClick(((RiderCommentView_ViewBinding) state[0]), ((View) state[1]), ((View.OnClickListener) state[2]), ((JoinPoint) state[3]));
        return null;
    }
}
