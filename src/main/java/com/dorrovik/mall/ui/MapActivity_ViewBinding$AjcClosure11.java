/*
 * Lets around advice proceed with one stored setOnClickListenerAroundBody10 call; run replays that
 * call from the state array given to the constructor.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapActivity_ViewBinding$AjcClosure11 extends AroundClosure {
    public MapActivity_ViewBinding$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State entries 0 to 3 are cast in this order; the args passed to run are ignored.
        MapActivity_ViewBinding.setOnClickListenerAroundBody10((MapActivity_ViewBinding)state[0], (View) state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
