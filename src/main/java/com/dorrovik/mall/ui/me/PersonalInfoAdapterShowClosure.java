package com.dorrovik.mall.ui.me;

import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure passed to AopAspect for showing the photo dialog. run ignores its arguments, unpacks the
 * stored state in fixed order (adapter, dialog, join point) into showDialogImpl, and returns null.
 */
public class PersonalInfoAdapterShowClosure extends AroundClosure {
    public PersonalInfoAdapterShowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalInfoAdapter.showDialogImpl((PersonalInfoAdapter) state[0], (SelectPhotoDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
