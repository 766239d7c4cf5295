/*
 * Clears the tv_close listener during unbind: run reads the binding, view, null listener and join
 * point from state slots 0 to 3, passes them to aroundBody10 and returns null.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure11 extends AroundClosure {
    public ConfirmGroupOrderHintDialog_ViewBinding$AjcClosure11(Object[] args) {super(args);}
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ConfirmGroupOrderHintDialog_ViewBinding.setOnClickListener_aroundBody10((ConfirmGroupOrderHintDialog_ViewBinding) state[0],(View) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
