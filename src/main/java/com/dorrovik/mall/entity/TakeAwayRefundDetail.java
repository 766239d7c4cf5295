/*
 * Holds the refund details of a takeaway order: a cancellation reason code, a status, two
 * BigDecimal amounts, an error text and several long timestamps for the refund's stages. Each
 * field has a plain getter and setter with no checks, and the class implements Serializable so the
 * record can move through Java serialization as one object.
 */
package com.dorrovik.mall.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class TakeAwayRefundDetail implements Serializable {
    /**
     * 取消类型；1 超过半小时没人接单
     * 2 超过厨房半小时没接单
     * 3 厨房不接单
     * 4 超过2小时没送到
     * 5 厨房超过15分钟后送
     * 6 超过半小时没开始制作
     */
    private int cancelType;
    private long refundMerchantDealTime;
    private String errorInfo;
    /**
     * BigDecimal keeps decimal amounts exact and is itself Serializable; both amount fields are
     * null until set, so callers must check before arithmetic.
     */
    private BigDecimal refundAmountRMB;
    private long refundSendTime;
    private int status;
    private long refundSubmitTime;
    private long refundResultTime;
    private BigDecimal price;
    /**
     * Like the other long time fields, defaults to 0 when never set, which callers must tell apart
     * from a real time.
     */
    private long refundEstimateTime;

    public int getCancelType() {
        return cancelType;
    }

    /**
     * Accepts any int; the codes 1 to 6 listed on the field are not enforced, and an unset value
     * reads 0.
     */
    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public long getRefundMerchantDealTime() {
        return refundMerchantDealTime;
    }

    public void setRefundMerchantDealTime(long refundMerchantDealTime) {
        this.refundMerchantDealTime = refundMerchantDealTime;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public BigDecimal getRefundAmountRMB() {
        return refundAmountRMB;
    }

    public void setRefundAmountRMB(BigDecimal refundAmountRMB) {
        this.refundAmountRMB = refundAmountRMB;
    }

    public long getRefundSendTime() {
        return refundSendTime;
    }

    public void setRefundSendTime(long refundSendTime) {
        this.refundSendTime = refundSendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRefundSubmitTime() {
        return refundSubmitTime;
    }

    public void setRefundSubmitTime(long refundSubmitTime) {
        this.refundSubmitTime = refundSubmitTime;
    }

    public long getRefundResultTime() {
        return refundResultTime;
    }

    public void setRefundResultTime(long refundResultTime) {
        this.refundResultTime = refundResultTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getRefundEstimateTime() {
        return refundEstimateTime;
    }

    public void setRefundEstimateTime(long refundEstimateTime) {
        this.refundEstimateTime = refundEstimateTime;
    }
}
