// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: helper for read
// acknowledgements. Without a server, an ack only marks the message locally.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

/**
 * Sends read acknowledgements for received messages.
 */
public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private EaseDingMessageHelper() {
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Marks a received, not yet acked message as acked and read. */
    public void sendAckMessage(EMMessage message) {
        if (message == null || message.direct() != EMMessage.Direct.RECEIVE || message.isAcked()) {
            return;
        }
        message.setAcked(true);
        message.setUnread(false);
    }
}
