/*
 * Unbind counterpart of BindClickClosure. Its state array holds the binding, the submit view, a
 * null listener and a join point. run() passes them to unbindClickListenerBody, which sets that
 * null listener on the view.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbindClickClosure extends AroundClosure {

    public UnbindClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FeedBackActivity_ViewBinding feedBackActivity_viewbinding
                = (FeedBackActivity_ViewBinding) state[0];
        View view = (View) state[1];
        View.OnClickListener listener = (View.OnClickListener) state[2];
        FeedBackActivity_ViewBinding.unbindClickListenerBody(feedBackActivity_viewbinding, view, listener, (JoinPoint) state[3]);
        return null;
    }
}
