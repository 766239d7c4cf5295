/*
 * An AspectJ around-closure for the listener registration on tv_contact. When the tracking aspect
 * runs it, run unpacks the captured state and calls
 * OrderLimitDialog.setOnClickListener_aroundBody0, the only code that attaches that listener.
 */
package com.lanriza.kit.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderLimitDialog$AjcClosure1 extends AroundClosure {
    public OrderLimitDialog$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state slots follow the array built in OrderLimitDialog.initview: dialog, TextView,
        // listener, join point. Reordering that array makes these casts fail. The args parameter
        // is ignored, and null is returned because the wrapped call is void.
        Object[] state = this.state;
        Object dialog = state[0];
        Object view = state[1];
        Object listener = state[2];
        Object joinPoint = state[3];
        /**
         * <pre>
         *     ①参数1：切面所处类的实例对象
         *     ②参数2：切面所处函数所在view的实例对象(参数就是目标函数的各个参数)
         *     ③参数3：切面处逻辑函数在方法区中的实例对象
         *     ④参数4：切面处逻辑函数相应的唯一joinpoint实例对象
         * </pre>
         */
        //*************************************切面逻辑开始******************************************   

    	    OrderLimitDialog.setOnClickListener_aroundBody0((OrderLimitDialog)dialog,(TextView)view, (View.OnClickListener)listener, (JoinPoint)joinPoint);

        //**************************************切面逻辑结束*****************************************
        return null;
    }
}
