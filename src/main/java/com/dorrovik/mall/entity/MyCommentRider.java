/*
 * Holds a deliverer's image and name with a comment's text, tag name, creation time and integer
 * star count, as a Serializable bean with getter and setter pairs.
 */
package com.dorrovik.mall.entity;

import java.io.Serializable;

public class MyCommentRider implements Serializable {

    private String deliverImg;
    private String deliverName;
    private String commentContent;
    private String tagName;
    /**
     * A raw long; no unit or formatting is applied in this class.
     */
    private long createTime;
    /**
     * An int, unlike the float stars in GoodsComment, so half-star values cannot be stored here.
     */
    private int stars;

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeliverImg() {
        return deliverImg;
    }

    public void setDeliverImg(String deliverImg) {
        this.deliverImg = deliverImg;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }
}
