// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: the chat manager over an
// in-memory local store. Sending a message stores it in its conversation and reports success to
// the message's callback; nothing goes over the network and nothing is ever received.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local conversations and messages of the chat SDK stand-in.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /** The conversation with this id, or null when none exists. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /** The conversation with this id; created when absent and createIfNotExists is true. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** A snapshot of all conversations by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = conversations.remove(id);
        if (removed != null && deleteMessages) {
            removed.clearAllMessages();
        }
        return removed != null;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : snapshot()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Unread messages over all conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : snapshot()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * "Sends" a message: stores it in the conversation of its recipient and reports success. A
     * message without a recipient fails with code 500.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(500, "message has no recipient");
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.getTo(), typeOf(message.getChatType()), true).appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Stores a message locally without sending it (e.g. a local notice). */
    public void saveMessage(EMMessage message) {
        if (message == null || message.conversationId() == null) {
            return;
        }
        getConversation(message.conversationId(), typeOf(message.getChatType()), true).appendMessage(message);
    }

    /** Marks a received message as read and acknowledged. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId, true);
        if (message != null) {
            message.setAcked(true);
        }
    }

    private synchronized List<EMConversation> snapshot() {
        return new ArrayList<>(conversations.values());
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
