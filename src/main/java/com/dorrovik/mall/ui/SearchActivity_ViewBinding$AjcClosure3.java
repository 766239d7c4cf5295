/*
 * Closure that the AopAspect around advice runs to clear a listener: it unpacks the state array of
 * binding, view, listener and join point, then calls unbindClickListener_aroundBody2.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivity_ViewBinding$AjcClosure3 extends AroundClosure {
    public SearchActivity_ViewBinding$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchActivity_ViewBinding.unbindClickListener_aroundBody2((SearchActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
