/*
 * Closure passed to the AspectJ around advice for the back view's listener registration in
 * CreateOrderSuccessActivity; running it performs that registration.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderSuccessActivity$AjcClosure1 extends AroundClosure {
  public CreateOrderSuccessActivity$AjcClosure1(Object[] args) {

    super(args);
  }

  public Object run(Object[] args) {
    // The run argument is ignored; the activity, view, listener and join point come from the array
    // captured at construction, in that slot order.
    Object[] state = ((Object[]) this.state);
    CreateOrderSuccessActivity.setOnClickListener_aroundBody0((CreateOrderSuccessActivity) state[0], (View) state[1] , ((View.OnClickListener) state[2]), (JoinPoint) state[3]);
    // Returns null because the wrapped registration is void.
    return null;
  }
}
