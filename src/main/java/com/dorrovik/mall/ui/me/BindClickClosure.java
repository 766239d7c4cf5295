/*
 * An AspectJ around-closure whose state array holds, in order, the view binding, a view, a click
 * listener and a join point. Its run() passes these to
 * FeedBackActivity_ViewBinding.bindClickListenerBody, which sets the listener on the view.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindClickClosure extends AroundClosure {

  public BindClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state slots are read by position, so they must follow the array order built in the
    // binding constructor.
    FeedBackActivity_ViewBinding feedBackActivity_viewbinding
        = (FeedBackActivity_ViewBinding) state[0];
    View view = (View) state[1];
    View.OnClickListener listener = (View.OnClickListener) state[2];
    FeedBackActivity_ViewBinding.bindClickListenerBody(feedBackActivity_viewbinding, view, listener, (JoinPoint) state[3]);
    return null;
  }
}
