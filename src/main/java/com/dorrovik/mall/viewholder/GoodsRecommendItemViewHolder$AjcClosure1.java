/*
 * Carries the holder, view, listener and join point captured at the click-listener call site; when
 * the tracking aspect proceeds, it replays the real setOnClickListener through the holder's static
 * body method.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsRecommendItemViewHolder$AjcClosure1 extends AroundClosure {
    public GoodsRecommendItemViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsRecommendItemViewHolder.setOnClickListener_aroundBody0((GoodsRecommendItemViewHolder) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
