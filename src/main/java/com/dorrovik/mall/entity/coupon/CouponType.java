/*
 * Enumerates six coupon kinds, each paired with a fixed integer code from 1 to 6 in declaration
 * order, which getValue returns.
 */
package com.dorrovik.mall.entity.coupon;

/**
 * 优惠券类型枚举
 */
public enum CouponType {

    /**
     * 指定范围减免
     */
    RangeDesignated(1),

    /**
     * 全部范围减免
     */
    Resist(2),

    /**
     * 指定范围折扣
     */
    Discount(3),

    /**
     * 全部范围折扣
     */
    RangeAll(4),

    /**
     *  配送（运费）满额部分减免
     */
    DeliveryFullReduction(5),


    /**
     * 配送优惠券
     */
    Delivery(6);


    /**
     * Set once by the constructor; no two constants share a code.
     */
    private int value;

    CouponType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
