/*
 * Lets the tracking aspect's around advice proceed with the real click listener registration. The
 * constructor stores the activity, image view, listener and join point, and run passes those
 * stored values to PostCommentActivity.doSetOnClickListener, ignoring its own args.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PostCommentActivity.doSetOnClickListener((PostCommentActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
