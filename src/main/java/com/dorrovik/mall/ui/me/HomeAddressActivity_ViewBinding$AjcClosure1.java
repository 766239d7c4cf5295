/*
 * Runs HomeAddressActivity_ViewBinding.bindClickListener0 for an around advice, with the values
 * saved when the closure was built.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeAddressActivity_ViewBinding$AjcClosure1 extends AroundClosure {
  public HomeAddressActivity_ViewBinding$AjcClosure1(Object[] params) {
    super(params);
  }

  @Override
  public Object run(Object[] args) {
    // Holds the binding, view, click listener and join point in that order; run ignores args and
    // returns null.
    Object[] state = (Object[])this.state;
    HomeAddressActivity_ViewBinding.bindClickListener0((HomeAddressActivity_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
