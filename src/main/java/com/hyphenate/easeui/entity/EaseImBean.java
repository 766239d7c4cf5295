package com.hyphenate.easeui.entity;

/**
 * Chat login credentials of the current user.
 */
public class EaseImBean {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
