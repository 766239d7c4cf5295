/*
 * Holds the deferred show() of the delivery tip dialog for an AspectJ around advice. run ignores
 * its args and passes the listener, dialog and join point captured at construction to
 * show_aroundBody0.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.CommTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderNewActivity$DeliveryTipClickListener$AjcClosure1 extends AroundClosure {
    public CreateOrderNewActivity$DeliveryTipClickListener$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in the listener's onClick, or a cast throws
        // ClassCastException.
        CreateOrderNewActivity$DeliveryTipClickListener.show_aroundBody0((CreateOrderNewActivity$DeliveryTipClickListener) state[0], (CommTipDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
