/*
 * Carries the copy-button listener assignment made while binding, so the tracking aspect's around
 * advice can perform it later through run.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeeCouponDialog_ViewBinding$AjcClosure3 extends AroundClosure {
  public SeeCouponDialog_ViewBinding$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The state slots are binding, view, listener and join point, matching the array the binding
    // constructor builds for the copy button.
    SeeCouponDialog_ViewBinding.setOnClickListenerBindCopy((SeeCouponDialog_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
