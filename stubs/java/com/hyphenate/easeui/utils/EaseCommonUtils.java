// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: small helpers for
// chat types and message digests.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Chat type mapping (1 single chat, 2 group, 3 chat room) and message digests.
 */
public class EaseCommonUtils {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    private EaseCommonUtils() {
    }

    public static int getChatType(EMConversation conversation) {
        if (conversation == null) {
            return CHATTYPE_SINGLE;
        }
        switch (conversation.getType()) {
            case GroupChat:
                return CHATTYPE_GROUP;
            case ChatRoom:
                return CHATTYPE_CHATROOM;
            default:
                return CHATTYPE_SINGLE;
        }
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    public static EMMessage.ChatType getMessageChatType(int chatType) {
        if (chatType == CHATTYPE_GROUP) {
            return EMMessage.ChatType.GroupChat;
        } else if (chatType == CHATTYPE_CHATROOM) {
            return EMMessage.ChatType.ChatRoom;
        }
        return EMMessage.ChatType.Chat;
    }

    /**
     * One-line text of a message: the text of a text message, "[order_name]" or "[event]" for a
     * custom one, "[type]" otherwise; "" for null.
     */
    public static String getMessageDigest(EMMessage message) {
        if (message == null) {
            return "";
        }
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        if (message.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            String name = body.getParams().get("order_name");
            return "[" + (name != null ? name : body.event()) + "]";
        }
        return "[" + message.getType().name().toLowerCase() + "]";
    }
}
