/*
 * Holds an AspectJ state array of activity, text view, listener and join point. run ignores its
 * own arguments, unpacks that array, calls LoginActivity.setProtocol1OnClickListener and returns
 * null.
 */
package com.dorrovik.mall.ui.login;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that installs the second protocol link click listener
public class Protocol1ClickClosure extends AroundClosure {

    public Protocol1ClickClosure (Object[] data) {
        super (data);
    }

    @Override public Object run (Object[] args) {
        Object[] state = (Object[])this.state;
        LoginActivity.setProtocol1OnClickListener((LoginActivity) state[0],(android.widget.TextView) state[1],(android.view.View.OnClickListener) state[2],(org.aspectj.lang.JoinPoint) state[3]);
        return null;}
}
