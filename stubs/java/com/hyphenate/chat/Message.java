// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: a Kefu
// message. Here it is an EMMessage, so a message sent through ChatClient lands in the same local
// store the chat screens read.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-service message; may carry content such as an order card.
 */
public class Message extends EMMessage {
    private final List<OrderInfo> contents = new ArrayList<>();

    protected Message(Type type, Direct direct) {
        super(type, direct);
    }

    /** A text message to send to the customer-service conversation "to". */
    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT, Direct.SEND);
        message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /** Attaches an order card; it is also stored as JSON attribute "order_info". */
    public void addContent(OrderInfo content) {
        if (content != null) {
            contents.add(content);
            setAttribute("order_info", content.toJson());
        }
    }

    public List<OrderInfo> getContents() {
        return new ArrayList<>(contents);
    }
}
