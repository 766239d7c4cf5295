package com.dorrovik.mall.entity;

/**
 * Result of the follow-up comment screen: the text and the position of the comment in the list.
 */
public class FollowComment {

    private String comment;
    private int position;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
