/*
 * Holds one start-page configuration entry as plain mutable fields, each with a getter and a
 * setter, and is the element type of the list that HttpService.startPageConfig returns inside
 * HttpResult. Implementing Serializable lets instances go through Java serialization, for example
 * into a Bundle. Nothing is validated, so every field keeps whatever value was last set and starts
 * at zero or null.
 */
package com.hyphenate.easeui.entity;

import java.io.Serializable;

public class SplashEntity implements Serializable {
    /**
     * pagePos : 位置
     * imgUrl : 图片地址
     * jumpType : 跳转类型
     * jumpContent : 跳转内容
     * opearateType : 运营类型
     * title : 标题
     * countDownTime : 倒数时间
     * useStatus : 是否启用
     * createTime : 创建时间
     * updateBy : 更新人
     */

    private long id;
    /**
     * pagePos, opearateType, useStatus and createTime are doubles, while jumpType and
     * countDownTime are ints, so callers that use these doubles as flags or positions must compare
     * or cast them as doubles.
     */
    private double pagePos;
    private String imgUrl;
    private int jumpType;
    private String jumpContent;
    private double opearateType;
    private String title;
    /**
     * The shown code sets no unit and no lower bound, so zero or negative values pass through
     * unchanged.
     */
    private int countDownTime;
    private double useStatus;
    private double createTime;
    private String updateBy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPagePos() {
        return pagePos;
    }

    public void setPagePos(double pagePos) {
        this.pagePos = pagePos;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public double getOpearateType() {
        return opearateType;
    }

    public void setOpearateType(double opearateType) {
        this.opearateType = opearateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public double getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(double useStatus) {
        this.useStatus = useStatus;
    }

    public double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
