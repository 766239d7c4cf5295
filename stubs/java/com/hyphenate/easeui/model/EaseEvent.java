// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the event posted on
// LiveDataBus keys ("message_change", "account_change", ...).
package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * A change notification: a free-form event name plus its kind.
 */
public class EaseEvent implements Serializable {

    public enum TYPE { ACCOUNT, MESSAGE, NOTIFY, CONTACT, GROUP, GROUP_LEAVE, CHAT_ROOM, CHAT_ROOM_LEAVE }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }

    public boolean isNotifyChange() {
        return type == TYPE.NOTIFY;
    }

    public boolean isContactChange() {
        return type == TYPE.CONTACT;
    }

    public boolean isGroupChange() {
        return type == TYPE.GROUP;
    }

    public boolean isGroupLeave() {
        return type == TYPE.GROUP_LEAVE;
    }

    public boolean isChatRoomLeave() {
        return type == TYPE.CHAT_ROOM_LEAVE;
    }

    public boolean isAccountChange() {
        return type == TYPE.ACCOUNT;
    }

    @Override
    public String toString() {
        return "EaseEvent{" + event + ", " + type + "}";
    }
}
