/*
 * Holds one pending View.setOnClickListener call for the aspect's around advice. run ignores its
 * own argument and passes the stored binding, view, listener and join point to
 * setClickListenerBody6, which installs the tv_merchant listener.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BDMapActivity_ViewBinding$AjcClosure7 extends AroundClosure {
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BDMapActivity_ViewBinding.setClickListenerBody6((BDMapActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

  public BDMapActivity_ViewBinding$AjcClosure7(Object[] args) {
    super(args);
  }
}
