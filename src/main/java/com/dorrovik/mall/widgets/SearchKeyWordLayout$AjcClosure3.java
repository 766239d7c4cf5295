/*
 * An AspectJ around closure for the clear-history button: it unpacks the layout, ImageView, clear
 * listener and join point, then attaches the listener through setOnClickListener_aroundBody2 when
 * the advice proceeds.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchKeyWordLayout$AjcClosure3 extends AroundClosure {


    public SearchKeyWordLayout$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The second slot is cast to ImageView, matching the type of mDelHistroy.
        SearchKeyWordLayout.setOnClickListener_aroundBody2((SearchKeyWordLayout) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
