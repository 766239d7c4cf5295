/*
 * Lets AspectJ around advice resume a deferred call that sets a click listener on a
 * ConstraintLayout in ConversationListFragment.
 */
package com.hyphenate.easeim.section.conversation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConversationListFragment$AjcClosure1 extends AroundClosure {
    public ConversationListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // Slot order is fixed as fragment, layout, listener, join point; any other order fails the
        // casts.
        ConversationListFragment.setOnClickListener_aroundBody0((ConversationListFragment) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
