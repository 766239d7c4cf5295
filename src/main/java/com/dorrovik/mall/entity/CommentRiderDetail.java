/*
 * Describes one submitted rating with its time as text, an order id, a parent tag id, a remark,
 * anonymous, good and stars ints, and a list of tag entries. The whole object graph is
 * Java-serializable, so the nested TagListBean also implements Serializable; every accessor simply
 * reads or replaces one field.
 */
package com.dorrovik.mall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, Java derives one from the class structure, so adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class CommentRiderDetail implements Serializable {

    /**
     * Kept as a String; nothing here parses or formats it.
     */
    private String commentTime;
    private int orderId;
    private int parentTagId;
    private String remark;
    private int anonymous;
    private int good;
    private int stars;
    /**
     * Null until setTagList is called; the getter hands back this same list and the setter stores
     * the caller's list without copying, so edits on either side are shared.
     */
    private List<TagListBean> tagList;

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getParentTagId() {
        return parentTagId;
    }

    public void setParentTagId(int parentTagId) {
        this.parentTagId = parentTagId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * Must stay Serializable: serializing the outer object walks into every element of tagList and
     * throws NotSerializableException on any element that is not.
     */
    public static class TagListBean implements Serializable {

        private int id;
        private String tagName;
        private String tagEnName;
        private int tagType;
        private int tagValue;
        private int showFlag;
        /**
         * Plain long values; no unit or conversion is applied here.
         */
        private long createTime;
        private long updateTime;
        private String operateName;
        /**
         * Stored apart from the outer parentTagId; nothing in this class keeps the two in step.
         */
        private int parentId;
        private int goodFlag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagEnName() {
            return tagEnName;
        }

        public void setTagEnName(String tagEnName) {
            this.tagEnName = tagEnName;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public int getTagValue() {
            return tagValue;
        }

        public void setTagValue(int tagValue) {
            this.tagValue = tagValue;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getOperateName() {
            return operateName;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getGoodFlag() {
            return goodFlag;
        }

        public void setGoodFlag(int goodFlag) {
            this.goodFlag = goodFlag;
        }
    }
}
