/*
 * Bundles what an order confirmation shows: order identifiers, quantity, payment choice, contact
 * and rule texts, and the total. It is a Serializable holder whose setters store values as given,
 * with no validation or computation.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConfirmOrderResponse implements Serializable {
    private String orderSn;
    /**
     * Held as a long, wider than the int ids in GBDetails.GroupBuyDTO.
     */
    private long groupBuyId;
    /**
     * There is no range check, so setNum accepts zero or negative values as given.
     */
    private int num;
    private int payMethod;         //1支持微信支付2支持支付宝支付;3支持微信支付和支付宝支付
    private String payName;         //支付方式名称
    private String phoneNum;//订单联系人手机号
    private String orderMessage;
    private String ruleTip;//预约规则
    private String refundRule;//退款规则
    /**
     * Starts at BigDecimal.ZERO, so getPrice returns zero rather than null before any setPrice
     * call; setPrice(null) would still store null.
     */
    private BigDecimal price = BigDecimal.ZERO;//共兑换
    private int serveType;//1.预约买2.即买即用
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String purchaseDate;//购买日期
    /**
     * A plain string; nothing in this class fills it from the other fields.
     */
    private String submitOrderConfirmInfo;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public String getRuleTip() {
        return ruleTip;
    }

    public void setRuleTip(String ruleTip) {
        this.ruleTip = ruleTip;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getServeType() {
        return serveType;
    }

    public void setServeType(int serveType) {
        this.serveType = serveType;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getSubmitOrderConfirmInfo() {
        return submitOrderConfirmInfo;
    }

    public void setSubmitOrderConfirmInfo(String submitOrderConfirmInfo) {
        this.submitOrderConfirmInfo = submitOrderConfirmInfo;
    }
}
