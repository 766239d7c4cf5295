package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//setOnClickListener
class  SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] state) {
        super(state);
    }

    /**
     * The state order is host, view, listener, join point. The host is the EditAddressActivity or
     * the SearchResultAdapter that built the array. Returns null because setOnClickListener is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof SearchResultAdapter) {
            View.OnClickListener onClickListener = (View.OnClickListener) state[2];
            View view = (View) state[1];
            SearchResultAdapter.setOnClickListener_aroundBody0((SearchResultAdapter) state[0], view, onClickListener, (JoinPoint) state[3]);
            return null;
        }
        EditAddressActivity.setOnClickListener_aroundBody0((EditAddressActivity) state[0],(ImageView) state[1], (View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
