/*
 * Holds the captured toolbar, favorite menu view, listener and join point in its state array and,
 * when AopAspect runs it, performs the real setOnClickListener call through
 * DetailToolbar.setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailToolbar$AjcClosure1 extends AroundClosure {

    public DetailToolbar$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailToolbar.setOnClickListener_aroundBody0((DetailToolbar) state[0], (ActionMenuItemView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
