/*
 * Carries the close-button listener clearing made during unbind, so the tracking aspect's around
 * advice can perform it later through run.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeeCouponDialog_ViewBinding$AjcClosure5 extends AroundClosure {
  public SeeCouponDialog_ViewBinding$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The listener slot is null here, as unbind builds it, so performing the call detaches the
    // close button.
    SeeCouponDialog_ViewBinding.setOnClickListenerUnbindClose((SeeCouponDialog_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
