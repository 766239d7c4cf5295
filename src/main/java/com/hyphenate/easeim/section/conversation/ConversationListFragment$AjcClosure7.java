/*
 * Replays a click-listener assignment on an ImageView of ConversationListFragment when around
 * advice calls proceed through AspectJ.
 */
package com.hyphenate.easeim.section.conversation;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConversationListFragment$AjcClosure7 extends AroundClosure {
    public ConversationListFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must hold four entries; a shorter array throws
        // ArrayIndexOutOfBoundsException before the call is made.
        Object[] state = (Object[]) this.state;
        ConversationListFragment.setOnClickListener_aroundBody6((ConversationListFragment) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
