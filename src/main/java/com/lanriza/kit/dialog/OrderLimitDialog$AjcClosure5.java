/*
 * An AspectJ around-closure for the dialog's show call. run casts the captured state back to its
 * types and calls OrderLimitDialog.show_aroundBody4, which shows the dialog.
 */
package com.lanriza.kit.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderLimitDialog$AjcClosure5 extends AroundClosure {
    public OrderLimitDialog$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state is dialog, target, join point. initview puts the same dialog instance in both
        // of the first two slots, so target is the dialog being shown. run returns null because
        // show is void.
        Object[] state = this.state;
        Object dialog = state[0];
        Object target = state[1];
        Object joinPoint = state[2];
        /**
         * <pre>
         *     ①参数1：切面所处类的实例对象
         *     ②参数2：切面所处函数所在dialog的实例对象(参数就是目标函数的各个参数)
         *     ③参数3：切面处逻辑函数相应的直接joinpoint实例对象
         * </pre>
         */
        //*************************************切面逻辑开始******************************************   

    	    OrderLimitDialog.show_aroundBody4( (OrderLimitDialog)dialog,(OrderLimitDialog)target,(JoinPoint)joinPoint);

        //**************************************切面逻辑结束*****************************************
        return null;
    }
}
