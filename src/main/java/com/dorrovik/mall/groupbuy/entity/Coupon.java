package com.dorrovik.mall.groupbuy.entity;

/**
 * One coupon code of a group-buy order. couponCodeStatus 10 means unused.
 */
public class Coupon {

    private String couponCode;
    private int couponCodeStatus;

    public String getCouponCode() {
        return couponCode;
    }

    public int getCouponCodeStatus() {
        return couponCodeStatus;
    }
}
