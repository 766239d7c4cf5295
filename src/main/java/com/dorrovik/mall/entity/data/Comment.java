/*
 * Groups the review data for one order in three parts: the store (type, id, stars, text, pictures,
 * anonymity), the deliverer (id, tag, text, pictures, anonymity) and the products through a list
 * of ProductComment entries with their own anonymity flag. Fields are plain values with getters
 * and setters and no checks, and anonymity flags are ints rather than booleans. Tags appear both
 * as tagIds, a list of integers, and as storeTagIds, a string; nothing here keeps the two in step.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class Comment {
    private int orderId;
    private int storeType;
    private int storeId;
    /**
     * No range is enforced; any int passed to setStoreStars is stored as given.
     */
    private int storeStars;
    private String storeComment;
    /**
     * Anonymity as an int flag; this class gives its values no meaning.
     */
    private int storeAnonymous;
    private List<String> storePictures;


    private int deliverId;
    /**
     * A single tag id, unlike the list held in tagIds.
     */
    private int deliverTagId;
    private String deliverCommentContent;
    private List<String> deliverPictures;
    private int deliverAnonymous;

    public void setDeliverTagId(int deliverTagId) {
        this.deliverTagId = deliverTagId;
    }

    private int productAnonymous;


    /**
     * Integer tag ids kept apart from storeTagIds; setting one leaves the other untouched.
     */
    private List<Integer> tagIds;
    /**
     * Tag ids as one string; this class fixes no separator or format for it.
     */
    private String storeTagIds;

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setStoreAnonymous(int storeAnonymous) {
        this.storeAnonymous = storeAnonymous;
    }

    /**
     * Per-product entries, stored as passed to setProductCommentList and returned unchanged by the
     * getter.
     */
    private List<ProductComment> productCommentList;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProductCommentList(List<ProductComment> productCommentList) {
        this.productCommentList = productCommentList;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public void setStoreStars(int storeStars) {
        this.storeStars = storeStars;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setDeliverId(int deliverId) {
        this.deliverId = deliverId;
    }

    public int getDeliverTagId() {
        return deliverTagId;
    }

    public int getStoreType() {
        return storeType;
    }

    public int getStoreAnonymous() {
        return storeAnonymous;
    }

    public int getProductAnonymous() {
        return productAnonymous;
    }

    public void setProductAnonymous(int productAnonymous) {
        this.productAnonymous = productAnonymous;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<ProductComment> getProductCommentList() {

        return productCommentList;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public int getStoreStars() {
        return storeStars;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getDeliverId() {
        return deliverId;
    }

    public String getStoreTagIds() {
        return storeTagIds;
    }

    public void setStoreTagIds(String storeTagIds) {
        this.storeTagIds = storeTagIds;
    }

    public String getStoreComment() {
        return storeComment;
    }

    public void setStoreComment(String storeComment) {
        this.storeComment = storeComment;
    }

    public int getDeliverAnonymous() {
        return deliverAnonymous;
    }

    public void setDeliverAnonymous(int deliverAnonymous) {
        this.deliverAnonymous = deliverAnonymous;
    }

    public List<String> getStorePictures() {
        return storePictures;
    }

    public void setStorePictures(List<String> storePictures) {
        this.storePictures = storePictures;
    }

    public String getDeliverCommentContent() {
        return deliverCommentContent;
    }

    public void setDeliverCommentContent(String deliverCommentContent) {
        this.deliverCommentContent = deliverCommentContent;
    }

    public List<String> getDeliverPictures() {
        return deliverPictures;
    }

    public void setDeliverPictures(List<String> deliverPictures) {
        this.deliverPictures = deliverPictures;
    }
}
