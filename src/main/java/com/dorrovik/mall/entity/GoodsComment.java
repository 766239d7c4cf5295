/*
 * Holds one product comment: ids for the comment, its parent, user, product, SKU, order and store,
 * the author's name and icon, stars, text, pictures, reply data and a child count. Most fields are
 * read-only here; only the content, product name and icon, reply text and anonymous value have
 * setters.
 */
package com.dorrovik.mall.entity;

import java.util.List;

public class GoodsComment {

    /**
     * Two separate flags, anonymous and isAnonymous; getAnonymous and getIsAnonymous each read
     * only their own field, and only anonymous can be set here.
     */
    private int anonymous;
    private long commentId;
    /**
     * Exposed through getCreateTime, not a getter named after the field.
     */
    private long commentTime;
    private int isAnonymous;
    private long orderId;
    private long parentId;
    /**
     * With no setter, getPictures returns whatever list the field holds, possibly null, without
     * copying it.
     */
    private List<String> pictures;
    private String productIcon;
    private long productId;
    private String productName;
    private String replyComment;
    private int replyStatus;
    private long skuId;
    /**
     * Stored as a float, so fractional ratings such as 4.5 are kept.
     */
    private float stars;
    private long storeId;
    private String storeType;
    private String commentContent;
    private String userIcon;
    private long userId;
    private String userName;
    private long userType;
    private int childrenNum;

    public long getCommentId() {
        return commentId;
    }

    public long getParentId() {
        return parentId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserType() {
        return userType;
    }

    public long getProductId() {
        return productId;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getStoreType() {
        return storeType;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getStoreId() {
        return storeId;
    }

    public float getStars() {
        return stars;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getCreateTime() {
        return commentTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
