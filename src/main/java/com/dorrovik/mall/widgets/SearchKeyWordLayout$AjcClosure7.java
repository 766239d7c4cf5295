/*
 * An AspectJ around closure for each history tag view: it unpacks the layout, tag view, shared
 * listener and join point, then attaches the listener through setOnClickListener_aroundBody6.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchKeyWordLayout$AjcClosure7 extends AroundClosure {


    public SearchKeyWordLayout$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SearchKeyWordLayout.setOnClickListener_aroundBody6((SearchKeyWordLayout) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        // The result is null because the wrapped call returns void.
        return null;
    }
}
