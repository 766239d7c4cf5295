/*
 * Gathers the user's and merchant's map points, merchant and rider contact details and message
 * ids, an order status, an expected time in both long and text form, an end time, a rider id and
 * the full OrderDetail into one Serializable holder. Every member is an independent field with a
 * getter and setter; nothing is derived or validated here.
 */
package com.dorrovik.mall.entity;

import com.dorrovik.mall.entity.data.OrderDetail;
import com.dratevo.lanriza.mapskit.LbsPoint;

import java.io.Serializable;

/**
 * Serializing this object also serializes userPoint, merchantPoint and orderDetail, so LbsPoint
 * and OrderDetail must be Serializable whenever those fields are non-null, or writeObject throws
 * NotSerializableException.
 */
public class MapEntity implements Serializable {
    private LbsPoint userPoint;
    private LbsPoint merchantPoint;

    private String merchantPhone;
    private String merchantName;
    /**
     * Both message ids start as non-null strings, unlike the phone and name fields, which stay
     * null until set.
     */
    private String merchantMsgId = "";

    private String riderName;
    private String riderPhone;
    private String riderMsgId = "";

    /**
     * Kept as a String, so it is compared as text, with equals rather than ==.
     */
    private String orderStatus;
    private String merchantUrl;

    /**
     * expectTime and expectTimeString are set separately and never derived from each other here,
     * so a caller updating one must update the other to keep them in agreement.
     */
    private long expectTime;
    private String expectTimeString;

    private long endTime;

    private OrderDetail orderDetail;

    private String riderId;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    public String getExpectTimeString() {
        return expectTimeString;
    }

    public void setExpectTimeString(String expectTimeString) {
        this.expectTimeString = expectTimeString;
    }

    public LbsPoint getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(LbsPoint userPoint) {
        this.userPoint = userPoint;
    }

    public LbsPoint getMerchantPoint() {
        return merchantPoint;
    }

    public void setMerchantPoint(LbsPoint merchantPoint) {
        this.merchantPoint = merchantPoint;
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getMerchantMsgId() {
        return merchantMsgId;
    }

    public void setMerchantMsgId(String merchantMsgId) {
        this.merchantMsgId = merchantMsgId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getRiderMsgId() {
        return riderMsgId;
    }

    public void setRiderMsgId(String riderMsgId) {
        this.riderMsgId = riderMsgId;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }
}
