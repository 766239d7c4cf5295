// Stand-in for the Hyphenate (Easemob) IM SDK, which is not served here: base of message bodies.
package com.hyphenate.chat;

/**
 * Body of a chat message; see EMTextMessageBody and EMCustomMessageBody.
 */
public abstract class EMMessageBody {
}
