/*
 * Wraps the soso-option click binding as an AspectJ around closure. Its run method unpacks the
 * state array (binding, view, listener, join point) and passes it to bindSosoClick, which sets the
 * listener on the view.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindSosoClosure extends AroundClosure {
    public BindSosoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        RiderCommentView_ViewBinding.bindSosoClick(((RiderCommentView_ViewBinding) state[0]), ((View) state[1]), ((View.OnClickListener) state[2]), ((JoinPoint) state[3]));
        return null;
    }
}
