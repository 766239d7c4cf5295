/*
 * Holds the serializable result of pricing an order with a chosen coupon: order serial, coupon id
 * and name, pay amount, coupon amount, total coupon amount, delivery charge and an error message.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponCalOrderAmountData implements Serializable {
    private String orderSn;
    private long couponId; // 使用优惠券id

    private String userCouponName;
    /**
     * These amounts start at BigDecimal.ZERO, so their getters return zero rather than null until
     * a setter runs.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;
    private BigDecimal couponAmount = BigDecimal.ZERO;
    /**
     * Readable both directly and through its accessors; it stays null until it is set.
     */
    public String errorMessage;
    private BigDecimal totalCouponAmount = BigDecimal.ZERO; // 使用的优惠券总金额
    public BigDecimal deliverCharge = BigDecimal.ZERO;

    public BigDecimal getDeliverCharge() {
        return deliverCharge;
    }

    public void setDeliverCharge(BigDecimal deliverCharge) {
        this.deliverCharge = deliverCharge;
    }

    public BigDecimal getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(BigDecimal totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getUserCouponName() {
        return userCouponName;
    }

    public void setUserCouponName(String userCouponName) {
        this.userCouponName = userCouponName;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    /**
     * Writes couponAmount, the field that getCouponAmount reads; this class has no setter named
     * setCouponAmount.
     */
    public void setUserCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
