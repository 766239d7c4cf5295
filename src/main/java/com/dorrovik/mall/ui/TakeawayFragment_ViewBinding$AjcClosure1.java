/*
 * Holds the arguments for attaching the order-status row's click listener so AopAspect's around
 * advice can run it. run() ignores its parameter and passes the stored binding, view, listener and
 * join point to setOnClickListener_aroundBody0.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment_ViewBinding$AjcClosure1 extends AroundClosure {
  public TakeawayFragment_ViewBinding$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TakeawayFragment_ViewBinding.setOnClickListener_aroundBody0((TakeawayFragment_ViewBinding) state[0],(View) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
