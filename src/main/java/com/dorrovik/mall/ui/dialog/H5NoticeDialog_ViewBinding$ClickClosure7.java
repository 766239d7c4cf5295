/*
 * Used by unbind: carries the binding, the select view, a null listener and a join point, so
 * proceeding clears the handler through setOnClickListenerBody6.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for the around advice
public class H5NoticeDialog_ViewBinding$ClickClosure7 extends AroundClosure {

    public H5NoticeDialog_ViewBinding$ClickClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the packing order: binding, view, listener, join point. Here the
        // listener slot is null.
        H5NoticeDialog_ViewBinding.setOnClickListenerBody6((H5NoticeDialog_ViewBinding) state[0],(View) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
