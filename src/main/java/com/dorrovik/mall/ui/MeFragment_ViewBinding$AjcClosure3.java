/*
 * Holds one deferred call for an AspectJ around advice. run ignores its args and forwards the
 * captured state to MeFragment_ViewBinding.setOnClickListenerBody2, returning null.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment_ViewBinding$AjcClosure3 extends AroundClosure {
  public MeFragment_ViewBinding$AjcClosure3(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 0 to 3 must be binding, view, listener and join point, or a cast throws
    // ClassCastException.
    MeFragment_ViewBinding.setOnClickListenerBody2((MeFragment_ViewBinding)state[0], (View)state[1], (OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
