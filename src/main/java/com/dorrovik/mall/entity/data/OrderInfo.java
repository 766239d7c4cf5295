/*
 * Holds read-only summary data for a placed order: id, serial number, creation time, store name
 * and paid amount, with getters only.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private long orderId;
    private String orderSn;
    private long createTime;
    private String storeName;
    private float orderPayAmount;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public float getOrderPayAmount() {
        return orderPayAmount;
    }
}
