// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: callbacks of the
// chat message list rows.
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

/**
 * Clicks on chat rows.
 */
public interface MessageListItemClickListener {
    /** The message bubble was tapped; return true when handled. */
    boolean onBubbleClick(EMMessage message);

    /** The message bubble was long-pressed; return true when handled. */
    default boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }
}
