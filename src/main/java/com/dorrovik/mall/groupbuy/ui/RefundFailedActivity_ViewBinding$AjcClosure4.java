package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the cancel-refund unbind call with a null listener, which clears the view's click handler.
 */
public class RefundFailedActivity_ViewBinding$AjcClosure4 extends AroundClosure {
  public RefundFailedActivity_ViewBinding$AjcClosure4(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RefundFailedActivity_ViewBinding.applyOnClickListener4((RefundFailedActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
