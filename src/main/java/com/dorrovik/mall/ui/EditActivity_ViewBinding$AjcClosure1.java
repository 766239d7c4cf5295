/*
 * Closure for the click-listener registration made in EditActivity_ViewBinding's constructor;
 * running it calls setOnClickListener_aroundBody0 with the captured binding, view, listener and
 * join point.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditActivity_ViewBinding$AjcClosure1 extends AroundClosure {
  public EditActivity_ViewBinding$AjcClosure1(Object[] args) {

    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    EditActivity_ViewBinding.setOnClickListener_aroundBody0((EditActivity_ViewBinding) state[0], (View) state[1] , ((View.OnClickListener) state[2]), (JoinPoint) state[3]);
    return null;
  }
}
