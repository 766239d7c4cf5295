/*
 * Coupon contract: rules, a computed amount for a target, type, name and value.
 */
package com.dorrovik.mall.entity.coupon;

import com.dorrovik.mall.entity.data.Tag;

public interface ICoupon<T,V> extends Tag {
    void addRule(CouponRule<T> rule);
    float compute(T tag);
    int getType();
    String getCouponName();
    V getCouponValue();
}
