/*
 * Holds one deferred call for an AspectJ around advice. run ignores its args and forwards the four
 * captured state objects to MeFragment_ViewBinding.setOnClickListenerBody28, then returns null.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment_ViewBinding$AjcClosure29 extends AroundClosure {
  public MeFragment_ViewBinding$AjcClosure29(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts expect binding, view, listener and join point in slots 0 to 3; a mismatch throws
    // ClassCastException.
    MeFragment_ViewBinding.setOnClickListenerBody28((MeFragment_ViewBinding)state[0], (View)state[1], (OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
