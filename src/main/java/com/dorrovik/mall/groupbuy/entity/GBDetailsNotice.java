package com.dorrovik.mall.groupbuy.entity;

/**
 * One titled block of the purchase notes of a group buy; lines of content are separated by "
 * ".
 */
public class GBDetailsNotice {

    private String title;
    private String content;

    public GBDetailsNotice() {
    }

    public GBDetailsNotice(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
