/*
 * Holds the newest-version answer as plain data: a no-argument constructor and a getter and setter
 * per field, with no checks, so every value reads back as it was set.
 */
package com.lanriza.kit.bean;

import java.io.Serializable;

/**
 * The newest app version (GET /common/appVersion/newest). isShow 1 means an update should be
 * offered; isForce 1 means it is required.
 */
public class VersionData implements Serializable {

    /**
     * isShow and isForce are int flags rather than booleans, so an unset flag stays 0, which is
     * not the value 1 that the class comment gives meaning to.
     */
    private int isShow;
    private int isForce;
    /**
     * versionNo is kept as text and versionCode as a separate int, and the class never relates or
     * compares the two.
     */
    private String versionNo;
    private int versionCode;
    private String title;
    private String versionUrl;
    private String versionUpdateContent;

    public VersionData() {
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionUpdateContent() {
        return versionUpdateContent;
    }

    public void setVersionUpdateContent(String versionUpdateContent) {
        this.versionUpdateContent = versionUpdateContent;
    }
}
