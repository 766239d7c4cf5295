package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.RequiredProductDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the tracking aspect. run replays RequiredProductDialog.show() from state
 * [subscriber, dialog, join point].
 */
public class GenerateOrderHelper$3$AjcClosure3 extends AroundClosure {
   public GenerateOrderHelper$3$AjcClosure3(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      GenerateOrderHelper$3.show_aroundBody2((GenerateOrderHelper$3)state[0], (RequiredProductDialog)state[1], (JoinPoint)state[2]);
      return null;
   }
}
