/*
 * Closure that the AopAspect around advice runs to set a listener: it unpacks the state array of
 * binding, view, listener and join point, then calls bindClickListener_aroundBody0.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public SearchActivity_ViewBinding$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchActivity_ViewBinding.bindClickListener_aroundBody0((SearchActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
