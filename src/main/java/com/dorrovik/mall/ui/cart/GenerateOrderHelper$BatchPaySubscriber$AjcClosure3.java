/*
 * Gives the aspect's around advice control over showing the required-product dialog built in
 * BatchPaySubscriber.accept for error code 2; the dialog is shown when run is called, not by
 * accept itself.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.RequiredProductDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the tracking aspect. run replays RequiredProductDialog.show() from state
 * [subscriber, dialog, join point].
 */
public class GenerateOrderHelper$BatchPaySubscriber$AjcClosure3 extends AroundClosure {
   public GenerateOrderHelper$BatchPaySubscriber$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The casts follow the array order built in accept, and the args passed to run are ignored.
      GenerateOrderHelper$BatchPaySubscriber.show_aroundBody2((GenerateOrderHelper$BatchPaySubscriber)state[0], (RequiredProductDialog)state[1], (JoinPoint)state[2]);
      return null;
   }
}
