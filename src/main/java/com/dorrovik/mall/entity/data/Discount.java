package com.dorrovik.mall.entity.data;

import java.io.Serializable;

/**
 * A shop or platform discount. discountType 1 is a shop full-minus, 2 to 4 are platform offers;
 * userStatus 1 means the user has already received it.
 */
public class Discount implements Serializable {

    private long id;
    private int discountType;
    private double minOrderAmount;
    private double discountAmount;
    private int userStatus;

    public long getId() {
        return id;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
