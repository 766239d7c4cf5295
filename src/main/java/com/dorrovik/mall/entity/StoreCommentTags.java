package com.dorrovik.mall.entity;

/**
 * A rating tag of a store with how many comments carry it.
 */
public class StoreCommentTags {

    private long tagId;
    private String tagName;
    private int tagNum;

    public long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagNum() {
        return tagNum;
    }
}
