package com.hyphenate.easeui.modules.conversation.model;

/**
 * One entry of the conversation list (this app's fork of the kit's conversation info): the wrapped
 * item (an EMConversation for chats), whether it is pinned, and the time used for ordering.
 * Pinned entries sort first, then newer before older.
 */
public class NewEaseConversationInfo implements Comparable<NewEaseConversationInfo> {
    private Object info;
    private boolean isTop;
    private long timestamp;

    public NewEaseConversationInfo() {
    }

    public NewEaseConversationInfo(Object info, boolean isTop, long timestamp) {
        this.info = info;
        this.isTop = isTop;
        this.timestamp = timestamp;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(NewEaseConversationInfo other) {
        if (isTop != other.isTop) {
            return isTop ? -1 : 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }
}
