/*
 * Closure that performs the iv_search click-listener registration wrapped by AopAspect's
 * setOnClickListenerAround.
 */
package com.dratevo.baidu;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapActivity$AjcClosure5 extends AroundClosure {

    public MapActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads this.state, filled in onCreate as activity, view, listener and join point; args is
        // unused.
        MapActivity.setOnClickListener_aroundBody4((MapActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
