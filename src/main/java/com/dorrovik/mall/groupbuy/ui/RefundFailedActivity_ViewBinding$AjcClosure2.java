package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the submit bind call; state must hold binding, view, listener, join point in that order.
 */
public class RefundFailedActivity_ViewBinding$AjcClosure2 extends AroundClosure {
  public RefundFailedActivity_ViewBinding$AjcClosure2(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RefundFailedActivity_ViewBinding.applyOnClickListener2((RefundFailedActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
