package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the tracking aspect carry out the real setOnClickListener call. The state holds adapter,
 * view, listener and join point, in that order.
 */
public class GBStorePhotoActivity$PhotoAdapter$AjcClosure1 extends AroundClosure {

    public GBStorePhotoActivity$PhotoAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GBStorePhotoActivity$PhotoAdapter.setOnClickListener_aroundBody0((GBStorePhotoActivity$PhotoAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
