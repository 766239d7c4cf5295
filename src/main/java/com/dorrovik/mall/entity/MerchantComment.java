package com.dorrovik.mall.entity;

/**
 * Message-centre notice about merchant replies to the user's comments.
 */
public class MerchantComment {

    /** number of unread replies */
    private int num;
    private String title;
    private String content;

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
