/*
 * Describes one refund: its state and kind as int codes, a series of long timestamps, an error
 * text and two BigDecimal amounts. It is a Serializable holder with no logic, so nothing here
 * checks that the codes are in range or that the times are in order.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class RefundDetail implements Serializable {

    private int status;// 退款状态 1:申请成功 2:申请失败 3:拒绝 4商家处理中 5退款成功 6退款失败
    private int cancelType; //退款类型 1:下单但未入账 2:预支付退款 3:后支付退款
    private long refundSubmitTime; //退款申请时间 单位毫秒
    private long refundSendTime; //退款发送时间 单位毫秒
    /**
     * Stored as a long like the refund times around it; it is 0 until set.
     */
    private long refundMerchantDealTime;
    private long refundResultTime; //退款结果时间 单位毫秒
    /**
     * Null until set; nothing here clears it when status changes.
     */
    private String errorInfo; //错误信息
    private BigDecimal refundAmountRMB; //退款人民币金额
    /**
     * Unlike ConfirmOrderResponse's price, both amounts here have no default and stay null until
     * set, so callers must check for null before doing arithmetic.
     */
    private BigDecimal price;


    public int getCancelType() {
        return cancelType;
    }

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
}
