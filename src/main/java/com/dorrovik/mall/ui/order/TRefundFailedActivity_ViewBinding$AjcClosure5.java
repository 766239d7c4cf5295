/*
 * Holds the binding, the view, the listener and the join point in a four-slot state array. When
 * the tracking aspect proceeds, run calls setOnClickListener_aroundBody4, which sets the contact
 * view's listener.
 */
package com.dorrovik.mall.ui.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TRefundFailedActivity_ViewBinding$AjcClosure5 extends AroundClosure {
  public TRefundFailedActivity_ViewBinding$AjcClosure5(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    TRefundFailedActivity_ViewBinding.setOnClickListener_aroundBody4((TRefundFailedActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
