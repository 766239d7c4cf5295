/*
 * Holds the captured holder, content view, listener and join point in its state array and, when
 * AopAspect runs it, makes the real setOnClickListener call through
 * BrowseSingleViewHolder.setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowseSingleViewHolder$AjcClosure1 extends AroundClosure {

    public BrowseSingleViewHolder$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowseSingleViewHolder.setOnClickListener_aroundBody0((BrowseSingleViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
