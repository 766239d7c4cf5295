/*
 * Closure that InitListRunnable.run passes to the aspect's setOnClickListenerAround. Its state
 * holds the runnable, the shop chat ImageView, the chat listener and the join point, and run
 * forwards them to setImageClickListener0, which attaches the listener.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TravelShopActivity$InitListRunnable$AjcClosure1 extends AroundClosure {
    public TravelShopActivity$InitListRunnable$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TravelShopActivity$InitListRunnable.setImageClickListener0((TravelShopActivity$InitListRunnable) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
