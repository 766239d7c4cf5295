/*
 * Around-closure that lets the tracking aspect perform the real listener installation for the
 * first right-hand icon set by setOneOnClickListener.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GBToolBarActivity$AjcClosure3 extends AroundClosure {
    public GBToolBarActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order follows the array built in setOneOnClickListener; the args parameter is
        // not read, only the stored state.
        GBToolBarActivity.setOnClickListener_aroundBody2((GBToolBarActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
