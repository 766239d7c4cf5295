// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: the client singleton.
// It gives access to the in-memory chat manager; the login state is owned by ChatClient, and
// without a chat server nobody is ever logged in.
package com.hyphenate.chat;

/**
 * Entry point of the IM SDK stand-in.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The logged-in chat user, "" when nobody is logged in. */
    public String getCurrentUser() {
        String user = ChatClient.getInstance().currentUserName();
        return user == null ? "" : user;
    }

    public boolean isLoggedInBefore() {
        return ChatClient.getInstance().isLoggedInBefore();
    }
}
