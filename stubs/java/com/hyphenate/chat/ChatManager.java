// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: the Kefu chat
// manager. It hands messages to the IM stand-in's local store.
package com.hyphenate.chat;

/**
 * Sends customer-service messages (stored locally, see EMChatManager.sendMessage).
 */
public class ChatManager {
    ChatManager() {
    }

    public void sendMessage(Message message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
