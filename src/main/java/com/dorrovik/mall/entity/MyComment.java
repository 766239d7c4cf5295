/*
 * Holds one entry of the user's own comment list: the comment, the store's reply, the user's
 * follow-up and a nested rider rating. There are no constructors and, apart from the follow-up
 * pair, no setters, so values arrive only through reflection-based parsing. The follow-up text and
 * its status can be changed afterwards. Because the class is Serializable, the nested
 * MyCommentRider must be serializable as well, or writing a MyComment fails at runtime.
 */
package com.dorrovik.mall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's store comments, with the store's reply, the user's follow-up and the rider
 * rating.
 */
public class MyComment implements Serializable {

    private long commentId;
    private long orderId;
    private String storeIcon;
    private String storeName;
    private long createTime;
    private float star;
    private String commentContent;
    private List<String> pics;
    private int anonymousStatus;
    private String followCommentContent;
    /** 0 while the user may still add a follow-up */
    private int followCommentStatus;
    private String replyComment;
    /** 1 when the store replied */
    private int replyStatus;
    private MyCommentRider deliverCommentContentDto;

    public long getCommentId() {
        return commentId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public float getStar() {
        return star;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getAnonymousStatus() {
        return anonymousStatus;
    }

    public String getFollowCommentContent() {
        return followCommentContent;
    }

    /**
     * Only the follow-up pair is writable; every other field keeps the value it was parsed with.
     */
    public void setFollowCommentContent(String followCommentContent) {
        this.followCommentContent = followCommentContent;
    }

    public int getFollowCommentStatus() {
        return followCommentStatus;
    }

    /**
     * Setting any value other than 0 means, by the field's rule, that the user may no longer add a
     * follow-up.
     */
    public void setFollowCommentStatus(int followCommentStatus) {
        this.followCommentStatus = followCommentStatus;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public MyCommentRider getDeliverCommentContentDto() {
        return deliverCommentContentDto;
    }
}
