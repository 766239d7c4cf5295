/*
 * Carries one deferred setOnClickListener call with a null listener to the AopAspect
 * around-advice, which clears the click listener on the view that unbind took from aboutTipView.
 * The state array holds binding, view, null and join point.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditAddressActivity_ViewBinding$AjcClosure17 extends AroundClosure {
  public EditAddressActivity_ViewBinding$AjcClosure17(Object[] variables) {
    super(variables);
  }

  @Override
  public Object run(Object[] args) {
    // args is ignored; the captured state goes to setOnClickListenerBody16 with state[2] null.
    EditAddressActivity_ViewBinding binding = (EditAddressActivity_ViewBinding)this.state[0];
    View view = (View)this.state[1];
    android.view.View.OnClickListener listener = (android.view.View.OnClickListener)this.state[2];
    EditAddressActivity_ViewBinding.setOnClickListenerBody16(binding, view, listener, (JoinPoint)this.state[3]);
    return null;
  }
}
