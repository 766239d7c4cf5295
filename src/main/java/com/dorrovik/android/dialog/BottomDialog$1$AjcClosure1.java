package com.dorrovik.android.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomDialog$1$AjcClosure1 extends AroundClosure {
  public BottomDialog$1$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  /**
   * args is ignored; state must stay in the order adapter, view, listener, join point, as built in
   * BottomDialog$1.onBindViewHolder, or the casts fail.
   */
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = (Object[]) this.state;
    BottomDialog$1.setOnClickListener_aroundBody0((BottomDialog$1) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
