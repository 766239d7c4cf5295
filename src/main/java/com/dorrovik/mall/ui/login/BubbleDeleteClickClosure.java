/*
 * Holds an AspectJ state array of activity, image view, listener and join point. run ignores its
 * own arguments, unpacks those four slots in order, calls
 * LoginActivity.setBubbleDeleteOnClickListener and returns null.
 */
package com.dorrovik.mall.ui.login;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that installs the bubble close button click listener
public class BubbleDeleteClickClosure extends AroundClosure {

    public BubbleDeleteClickClosure (Object[] data) {
        super (data);
    }

    @Override public Object run (Object[] args) {
        Object[] state = (Object[])this.state;
        LoginActivity.setBubbleDeleteOnClickListener((LoginActivity) state[0],(android.widget.ImageView) state[1],(android.view.View.OnClickListener) state[2],(org.aspectj.lang.JoinPoint) state[3]);
        return null;}
}
