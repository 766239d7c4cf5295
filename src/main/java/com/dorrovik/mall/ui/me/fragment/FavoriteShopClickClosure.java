/*
 * Carries the adapter, row view, listener and join point into the tracking aspect; when run, it
 * ignores its argument, unpacks the stored array and sets the listener on the view.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoriteShopClickClosure extends AroundClosure {
    public FavoriteShopClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        FavoriteShopAdapter.setOnClickListener_aroundBody0((FavoriteShopAdapter)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
