package com.hyphenate.easeui.entity;

/**
 * Profile of a chat user, looked up by chat id.
 */
public class HxUserInfo {

    private String userName;
    private String nickName;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
