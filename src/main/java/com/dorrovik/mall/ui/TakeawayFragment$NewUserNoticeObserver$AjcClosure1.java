/*
 * Closure that the aspect's around advice runs when it proceeds, showing the new-user H5 notice
 * dialog through showAroundBody.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.mall.ui.dialog.H5NoticeDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeawayFragment$NewUserNoticeObserver$AjcClosure1 extends AroundClosure {
    public TakeawayFragment$NewUserNoticeObserver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots hold the observer, dialog and join point in the order onChanged packs them; any
        // other order fails these casts.
        TakeawayFragment$NewUserNoticeObserver.showAroundBody((TakeawayFragment$NewUserNoticeObserver) state[0], (H5NoticeDialog) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
