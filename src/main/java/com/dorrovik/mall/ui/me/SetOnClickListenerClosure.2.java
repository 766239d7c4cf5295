package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//setOnClickListener
public class SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] state) {
        super(state);
    }

    /**
     * The state order must match the array built in SearchResultAdapter: adapter, view, listener,
     * join point. Returns null because setOnClickListener is void.
     */
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        View.OnClickListener onClickListener = (View.OnClickListener) arrayOfObject[2];
        View view = (View) arrayOfObject[1];
        SearchResultAdapter.setOnClickListener_aroundBody0((SearchResultAdapter) arrayOfObject[0], view, onClickListener, (JoinPoint) arrayOfObject[3]);
        return null;
    }
}
