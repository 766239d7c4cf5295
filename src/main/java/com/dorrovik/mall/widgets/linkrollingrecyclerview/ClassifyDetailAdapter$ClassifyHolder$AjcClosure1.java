/*
 * Performs the deferred setOnClickListener call on a holder's mask layout for the tracking aspect.
 * The state array carries holder, layout, listener and join point in that order, and run casts and
 * forwards each to setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassifyDetailAdapter$ClassifyHolder$AjcClosure1 extends AroundClosure {

    public ClassifyDetailAdapter$ClassifyHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassifyDetailAdapter.ClassifyHolder.setOnClickListener_aroundBody0((ClassifyDetailAdapter.ClassifyHolder) state[0],(ConstraintLayout) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }

}
