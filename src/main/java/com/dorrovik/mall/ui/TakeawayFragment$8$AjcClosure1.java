package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.H5NoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment$8$AjcClosure1 extends AroundClosure {
    public TakeawayFragment$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TakeawayFragment$8.showAroundBody((TakeawayFragment$8) state[0], (H5NoticeDialog) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
