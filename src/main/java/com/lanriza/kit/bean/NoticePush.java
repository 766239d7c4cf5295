/*
 * Carries one pushed notice as plain data: a public no-argument constructor and a getter and
 * setter per field, with nothing validated or derived, so every value reads back exactly as it was
 * set. Number fields that are never set keep 0 and text fields keep null, so 0 has to be read as a
 * real code; for remindType it is the same as remind once. The fields ending in 1 and in 2 form
 * two parallel sets, and code that reads a button has to use the matching suffix throughout.
 */
package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * A notice pushed to the app (POST common/user/noticePush): a popup of style 1 image, 2 H5 page,
 * 3/4 text with up to two buttons. Each button has a jump type and content and may count down
 * secondsContent seconds before it can be used. remindType 0 means remind once; operateType 1
 * means the popup can be closed.
 */
public class NoticePush implements Serializable {

    private long id;
    /**
     * noticeType and noticeStyle are plain ints, so values outside the listed styles are stored
     * unchanged.
     */
    private int noticeType;
    private int noticeStyle;
    private String title;
    private String pushContent;
    /**
     * jumpContent1 is read according to jumpType1, so the two are set together, just as jumpType2
     * goes with jumpContent2.
     */
    private int jumpType1;
    private String jumpContent1;
    private int jumpType2;
    private String jumpContent2;
    private String noticeStyleContent1;
    private String noticeStyleContent2;
    /**
     * A countdown is a whole number of seconds held as an int, and an unset countdown reads 0.
     */
    private int secondsContent1;
    private int secondsContent2;
    /**
     * Like the other codes, operateType and remindType are not checked against their listed
     * values, so any int is kept.
     */
    private int operateType;
    private int remindType;
    /**
     * categoryId is a long while domainId and housePlaceCode are ints, so callers must pass the
     * matching type to each setter.
     */
    private long categoryId;
    private int domainId;
    private int housePlaceCode;

    /**
     * Creates an empty instance that is then filled through the setters.
     */
    public NoticePush() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getNoticeStyle() {
        return noticeStyle;
    }

    public void setNoticeStyle(int noticeStyle) {
        this.noticeStyle = noticeStyle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public int getJumpType1() {
        return jumpType1;
    }

    public void setJumpType1(int jumpType1) {
        this.jumpType1 = jumpType1;
    }

    public String getJumpContent1() {
        return jumpContent1;
    }

    public void setJumpContent1(String jumpContent1) {
        this.jumpContent1 = jumpContent1;
    }

    public int getJumpType2() {
        return jumpType2;
    }

    public void setJumpType2(int jumpType2) {
        this.jumpType2 = jumpType2;
    }

    public String getJumpContent2() {
        return jumpContent2;
    }

    public void setJumpContent2(String jumpContent2) {
        this.jumpContent2 = jumpContent2;
    }

    public String getNoticeStyleContent1() {
        return noticeStyleContent1;
    }

    public void setNoticeStyleContent1(String noticeStyleContent1) {
        this.noticeStyleContent1 = noticeStyleContent1;
    }

    public String getNoticeStyleContent2() {
        return noticeStyleContent2;
    }

    public void setNoticeStyleContent2(String noticeStyleContent2) {
        this.noticeStyleContent2 = noticeStyleContent2;
    }

    public int getSecondsContent1() {
        return secondsContent1;
    }

    public void setSecondsContent1(int secondsContent1) {
        this.secondsContent1 = secondsContent1;
    }

    public int getSecondsContent2() {
        return secondsContent2;
    }

    public void setSecondsContent2(int secondsContent2) {
        this.secondsContent2 = secondsContent2;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public int getHousePlaceCode() {
        return housePlaceCode;
    }

    public void setHousePlaceCode(int housePlaceCode) {
        this.housePlaceCode = housePlaceCode;
    }
}
