/*
 * Performs the deferred itemView setOnClickListener call that attaches the detail-page listener
 * for goods with status 1. run unpacks holder, view, listener and join point from state in that
 * order.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassifyDetailAdapter$ClassifyHolder$AjcClosure5 extends AroundClosure {

    public ClassifyDetailAdapter$ClassifyHolder$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassifyDetailAdapter.ClassifyHolder.setOnClickListener_aroundBody4((ClassifyDetailAdapter.ClassifyHolder) state[0],(View) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }

}
