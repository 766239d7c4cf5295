/*
 * Holds one deferred call for an AspectJ around advice. run ignores its own args and passes the
 * state captured at construction to MeFragment_ViewBinding.setOnClickListenerBody30, then returns
 * null.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment_ViewBinding$AjcClosure31 extends AroundClosure {
  public MeFragment_ViewBinding$AjcClosure31(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state array must list binding, view, listener and join point in that order, or a cast
    // throws ClassCastException.
    MeFragment_ViewBinding.setOnClickListenerBody30((MeFragment_ViewBinding)state[0], (View)state[1], (OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
