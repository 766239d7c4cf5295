/*
 * Holds the arguments for clearing the order-status row's click listener during unbind, with a
 * null listener in state. run() ignores its parameter and passes the stored binding, view,
 * listener and join point to setOnClickListener_aroundBody4.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment_ViewBinding$AjcClosure5 extends AroundClosure {
  public TakeawayFragment_ViewBinding$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TakeawayFragment_ViewBinding.setOnClickListener_aroundBody4((TakeawayFragment_ViewBinding) state[0],(View) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
