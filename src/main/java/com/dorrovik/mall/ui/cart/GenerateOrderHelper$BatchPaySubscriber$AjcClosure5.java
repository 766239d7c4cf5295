/*
 * Lets the tracking aspect's around advice carry out the IP tip dialog's show call, using the
 * subscriber, dialog and join point held in state.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.IpTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenerateOrderHelper$BatchPaySubscriber$AjcClosure5 extends AroundClosure {
   public GenerateOrderHelper$BatchPaySubscriber$AjcClosure5(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state slots follow the order BatchPaySubscriber packs them in, and args is ignored;
      // show is void, so run returns null.
      GenerateOrderHelper$BatchPaySubscriber.show_aroundBody4((GenerateOrderHelper$BatchPaySubscriber)state[0], (IpTipDialog)state[1], (JoinPoint)state[2]);
      return null;
   }
}
