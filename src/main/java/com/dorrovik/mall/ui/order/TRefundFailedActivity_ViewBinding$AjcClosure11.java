/*
 * Holds the binding, the contact view, a null listener and the join point in a four-slot state
 * array. When the aspect proceeds, run calls setOnClickListener_aroundBody10, which clears the
 * contact listener during unbind.
 */
package com.dorrovik.mall.ui.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TRefundFailedActivity_ViewBinding$AjcClosure11 extends AroundClosure {
  public TRefundFailedActivity_ViewBinding$AjcClosure11(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    TRefundFailedActivity_ViewBinding.setOnClickListener_aroundBody10((TRefundFailedActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
