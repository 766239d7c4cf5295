/*
 * Lets the tracking aspect's around advice carry out the show call of the order-limit
 * CommTipDialog, which ConfirmOrderSubscriber.onError raises for error code 90900.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.CommTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber$AjcClosure3 extends AroundClosure {
   public GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // State holds the subscriber, the dialog and the join point in that order; args is ignored,
      // and null is returned because show is void.
      GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber.show_aroundBody2((GenerateOrderHelper$ConfirmOrderRunnable$ConfirmOrderSubscriber)state[0], (CommTipDialog)state[1], (JoinPoint)state[2]);
      return null;
   }
}
