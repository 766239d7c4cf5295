/*
 * Holds an AspectJ state array of activity, view, listener and join point. run ignores its own
 * arguments, unpacks that array, calls LoginActivity.setBackOnClickListener and returns null.
 */
package com.dorrovik.mall.ui.login;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that installs the back button click listener
public class BackClickClosure extends AroundClosure {

    public BackClickClosure (Object[] data) {
        super (data);
    }

    @Override public Object run (Object[] args) {
        Object[] state = (Object[])this.state;
        LoginActivity.setBackOnClickListener((LoginActivity) state[0],(android.view.View) state[1],(android.view.View.OnClickListener) state[2],(org.aspectj.lang.JoinPoint) state[3]);
        return null;}
}
