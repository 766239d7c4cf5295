/*
 * Carries delivery pricing for one order: order number, address id, pay and delivery amounts as
 * floats, and coupon and store discount totals as BigDecimal. Only the two BigDecimal totals have
 * public setters; the rest are exposed through getters alone.
 */
package com.dorrovik.mall.entity.data;

import java.math.BigDecimal;

public class DeliverAmount {
    String orderSn;
    float payAmount;
    float deliverAmount;
    BigDecimal totalCouponAmount;
    BigDecimal storeDiscountAmount;
    long addressId;

    public String getOrderSn() {
        return orderSn;
    }

    public long getAddressId() {
        return addressId;
    }

    public float getDeliverAmount() {
        return deliverAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public BigDecimal getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(BigDecimal totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public BigDecimal getStoreDiscountAmount() {
        return storeDiscountAmount;
    }

    public void setStoreDiscountAmount(BigDecimal storeDiscountAmount) {
        this.storeDiscountAmount = storeDiscountAmount;
    }
}
