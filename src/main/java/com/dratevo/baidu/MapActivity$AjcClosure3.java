/*
 * Closure that performs the lin_search click-listener registration wrapped by AopAspect's
 * setOnClickListenerAround.
 */
package com.dratevo.baidu;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapActivity$AjcClosure3 extends AroundClosure {

    public MapActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads this.state, filled in onCreate as activity, layout, listener and join point; args
        // is unused.
        MapActivity.setOnClickListener_aroundBody2((MapActivity) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
