/*
 * Lets AopAspect run the SubmitClickListener's CreateOrderTipDialog show call. The constructor's
 * array is kept as state, and run hands it to show_aroundBody0.
 */
package com.dorrovik.mall.ui.cart;

import com.dorrovik.mall.ui.dialog.CreateOrderTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateOrderNewActivity$SubmitClickListener$AjcClosure1 extends AroundClosure {
    public CreateOrderNewActivity$SubmitClickListener$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // The state order must stay listener, dialog, join point to match the casts below. The run
        // argument is ignored.
        Object[] state = this.state;
        CreateOrderNewActivity$SubmitClickListener.show_aroundBody0((CreateOrderNewActivity$SubmitClickListener) state[0], (CreateOrderTipDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
