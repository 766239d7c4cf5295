/*
 * Carries the arguments of a click-listener assignment on an EaseSearchTextView so AspectJ advice
 * can later run setOnClickListener_aroundBody8.
 */
package com.hyphenate.easeim.section.conversation;

import android.view.View;

import com.hyphenate.easeui.widget.EaseSearchTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConversationListFragment$AjcClosure9 extends AroundClosure {
    public ConversationListFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // Index 1 must hold an EaseSearchTextView and index 3 a JoinPoint, or the cast throws
        // ClassCastException.
        ConversationListFragment.setOnClickListener_aroundBody8((ConversationListFragment) state[0], (EaseSearchTextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
