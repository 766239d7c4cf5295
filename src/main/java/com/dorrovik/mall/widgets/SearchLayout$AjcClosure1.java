/*
 * An AspectJ around closure that unpacks the layout, overlay view, start-search listener and join
 * point, then attaches the listener through setOnClickListener_aroundBody0 when the advice
 * proceeds.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchLayout$AjcClosure1 extends AroundClosure {


    public SearchLayout$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SearchLayout.setOnClickListener_aroundBody0((SearchLayout) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
