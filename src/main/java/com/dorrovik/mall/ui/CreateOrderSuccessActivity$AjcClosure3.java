/*
 * Closure passed to the around advice for the btnToSese listener registration; running it forwards
 * the captured slots to setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderSuccessActivity$AjcClosure3 extends AroundClosure {
  public CreateOrderSuccessActivity$AjcClosure3(Object[] args) {

    super(args);
  }

  public Object run(Object[] args) {
    // Slots follow the array built in initView: activity, button, listener, join point. The run
    // argument is not used.
    Object[] state = ((Object[]) this.state);
    CreateOrderSuccessActivity.setOnClickListener_aroundBody2((CreateOrderSuccessActivity) state[0], (Button) state[1] , ((View.OnClickListener) state[2]), (JoinPoint) state[3]);
    return null;
  }
}
