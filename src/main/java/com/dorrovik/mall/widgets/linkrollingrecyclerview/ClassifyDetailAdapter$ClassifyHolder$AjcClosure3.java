/*
 * Performs the deferred itemView setOnClickListener call that bindHolder makes for goods whose
 * status is not 1, where the listener is null. run unpacks holder, view, listener and join point
 * from state by index.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassifyDetailAdapter$ClassifyHolder$AjcClosure3 extends AroundClosure {

    public ClassifyDetailAdapter$ClassifyHolder$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassifyDetailAdapter.ClassifyHolder.setOnClickListener_aroundBody2((ClassifyDetailAdapter.ClassifyHolder) state[0],(View) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }

}
