/*
 * Closure for clearing the button's listener in unbind. Its listener slot holds null, so running
 * it calls setOnClickListener_aroundBody2 with null.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditActivity_ViewBinding$AjcClosure3 extends AroundClosure {
  public EditActivity_ViewBinding$AjcClosure3(Object[] args) {

    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    EditActivity_ViewBinding.setOnClickListener_aroundBody2((EditActivity_ViewBinding) state[0], (View) state[1] , ((View.OnClickListener) state[2]), (JoinPoint) state[3]);
    return null;
  }
}
