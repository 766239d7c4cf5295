/*
 * AspectJ around-closure for the cancel option. When AopAspect proceeds, it unpacks the stored
 * array (dialog, text view, listener, join point) and calls setOnClickListener_aroundBody4. It
 * returns null because the wrapped call is void.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoSelectDialog$AjcClosure5 extends AroundClosure {
    public PhotoSelectDialog$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PhotoSelectDialog.setOnClickListener_aroundBody4((PhotoSelectDialog) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
