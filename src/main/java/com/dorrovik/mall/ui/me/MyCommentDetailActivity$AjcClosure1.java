/*
 * Holds the activity, the agree text view, its click listener and the join point as closure state,
 * and when run passes them to setOnClickListener_aroundBody0, returning null.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCommentDetailActivity$AjcClosure1 extends AroundClosure {

    public MyCommentDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCommentDetailActivity.setOnClickListener_aroundBody0((MyCommentDetailActivity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
