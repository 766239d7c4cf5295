package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class  SetOnClickListenerClosure extends AroundClosure {
    public SetOnClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditAddressActivity.setOnClickListener_aroundBody0((EditAddressActivity) state[0],(ImageView) state[1], (View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
