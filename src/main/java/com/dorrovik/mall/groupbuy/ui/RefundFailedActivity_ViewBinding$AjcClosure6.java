package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the contact unbind call with a null listener, which clears the view's click handler.
 */
public class RefundFailedActivity_ViewBinding$AjcClosure6 extends AroundClosure {
  public RefundFailedActivity_ViewBinding$AjcClosure6(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RefundFailedActivity_ViewBinding.applyOnClickListener6((RefundFailedActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
