package com.dorrovik.mall.groupbuy.entity;

/**
 * Body of the QR-code request for one coupon code.
 */
public class CouponRequst {

    /** the coupon code to encode */
    private String content;
    /** the coupon code status */
    private int type;
    private String jumpContent;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
