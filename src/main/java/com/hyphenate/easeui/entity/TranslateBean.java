package com.hyphenate.easeui.entity;

/**
 * Result of translating a chat message.
 */
public class TranslateBean {

    private String content;

    public String getContent() {
        return content;
    }
}
