/*
 * Closure that performs the tv_submit click-listener registration wrapped by AopAspect's
 * setOnClickListenerAround.
 */
package com.dratevo.baidu;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapActivity$AjcClosure9 extends AroundClosure {

    public MapActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads this.state, filled in onCreate as activity, view, listener and join point; args is
        // unused.
        MapActivity.setOnClickListener_aroundBody8((MapActivity) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
