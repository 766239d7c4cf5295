/*
 * Rule contract: a display name and a check against a target.
 */
package com.dorrovik.mall.entity.coupon;

public interface ICouponRule<T> {
    String getName();
    boolean useRule(T tag);
}
