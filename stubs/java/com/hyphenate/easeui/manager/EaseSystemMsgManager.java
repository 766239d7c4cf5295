// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the manager of
// the local "system messages" conversation (id "em_system").
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * Knows the system-message conversation.
 */
public class EaseSystemMsgManager {
    public static final String SYSTEM_CONVERSATION_ID = "em_system";
    private static final EaseSystemMsgManager INSTANCE = new EaseSystemMsgManager();

    private EaseSystemMsgManager() {
    }

    public static EaseSystemMsgManager getInstance() {
        return INSTANCE;
    }

    public boolean isSystemConversation(EMConversation conversation) {
        return conversation != null && SYSTEM_CONVERSATION_ID.equals(conversation.conversationId());
    }

    /** The system conversation, created when absent. */
    public EMConversation getConversation() {
        return EMClient.getInstance().chatManager()
                .getConversation(SYSTEM_CONVERSATION_ID, EMConversation.EMConversationType.Chat, true);
    }
}
