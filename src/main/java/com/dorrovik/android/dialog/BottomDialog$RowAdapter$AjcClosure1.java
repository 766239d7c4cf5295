package com.dorrovik.android.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomDialog$RowAdapter$AjcClosure1 extends AroundClosure {
  public BottomDialog$RowAdapter$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  /**
   * args is ignored; state must stay in the order adapter, view, listener, join point, as built in
   * BottomDialog$RowAdapter.onBindViewHolder, or the casts fail.
   */
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = (Object[]) this.state;
    BottomDialog$RowAdapter.setOnClickListener_aroundBody0((BottomDialog$RowAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
