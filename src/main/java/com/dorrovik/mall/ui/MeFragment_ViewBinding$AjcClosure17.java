/*
 * Lets around advice proceed with one stored setOnClickListenerBody16 call; run replays that call
 * from the state array given to the constructor.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment_ViewBinding$AjcClosure17 extends AroundClosure {
  public MeFragment_ViewBinding$AjcClosure17(Object[] state) {
    super(state);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // State entries 0 to 3 are cast in this order; the args passed to run are ignored.
    MeFragment_ViewBinding.setOnClickListenerBody16((MeFragment_ViewBinding)state[0], (View)state[1], (OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
