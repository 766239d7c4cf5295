/*
 * Packs the dialog, the bottom close icon, its listener and the join point so the tracking aspect
 * can run the wrapped setOnClickListener call through run, which unpacks them in that order.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WordNoticeDialog.doSetOnClickListener((WordNoticeDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
