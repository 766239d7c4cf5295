/*
 * Carries the arguments of the constructor's setOnClickListener call into the AspectJ around
 * advice. When the advice proceeds, run unpacks them and makes the actual call.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchStoreProductActivity_ViewBinding$AjcClosure1 extends AroundClosure {
    public SearchStoreProductActivity_ViewBinding$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (binding, view, listener, join point) must match the state array built in
        // the SearchStoreProductActivity_ViewBinding constructor, or these casts fail.
        SearchStoreProductActivity_ViewBinding binding = (SearchStoreProductActivity_ViewBinding)state[0];
        View view = (View)state[1];
        View.OnClickListener listener = (View.OnClickListener)state[2];
        JoinPoint point = (JoinPoint)state[3];
        SearchStoreProductActivity_ViewBinding.setOnClickListener_aroundBody0(binding, view, listener, point);
        return null;
    }
}
