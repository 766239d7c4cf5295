/*
 * AspectJ around-closure holding the dialog, button, click listener and join point, so that the
 * around advice can go on to the real listener assignment.
 */
package com.dorrovik.android.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomDialog$AjcClosure1 extends AroundClosure {
  public BottomDialog$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = (Object[]) this.state;
    // Reads the state array in the order the constructor filled it and makes the call. It returns
    // null because that call is void.
    BottomDialog.setOnClickListener_aroundBody0((BottomDialog) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }
}
