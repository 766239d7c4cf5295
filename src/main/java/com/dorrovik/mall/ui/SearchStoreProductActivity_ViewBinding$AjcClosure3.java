/*
 * Carries the arguments of unbind's setOnClickListener call into the around advice. When the
 * advice proceeds, run unpacks them and makes the actual call.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchStoreProductActivity_ViewBinding$AjcClosure3 extends AroundClosure {
    public SearchStoreProductActivity_ViewBinding$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchStoreProductActivity_ViewBinding binding = (SearchStoreProductActivity_ViewBinding)state[0];
        View view = (View)state[1];
        // This slot holds null, as set in unbind, so proceeding here removes the search view's
        // click handler.
        View.OnClickListener listener = (View.OnClickListener)state[2];
        JoinPoint point = (JoinPoint)state[3];
        SearchStoreProductActivity_ViewBinding.setOnClickListener_aroundBody2(binding, view, listener, point);
        return null;
    }
}
