/*
 * Holds an AspectJ state array of activity, image view, listener and join point. run ignores its
 * own arguments, unpacks that array, calls LoginActivity.setCheckOnClickListener and returns null.
 */
package com.dorrovik.mall.ui.login;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that installs the check box click listener
public class CheckClickClosure extends AroundClosure {

    public CheckClickClosure (Object[] data) {
        super (data);
    }

    @Override public Object run (Object[] args) {
        Object[] state = (Object[])this.state;
        LoginActivity.setCheckOnClickListener((LoginActivity) state[0],(android.widget.ImageView) state[1],(android.view.View.OnClickListener) state[2],(org.aspectj.lang.JoinPoint) state[3]);
        return null;}
}
