// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: a plain text body.
package com.hyphenate.chat;

/**
 * Text body of a chat message.
 */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
