package com.dorrovik.mall.groupbuy.entity;

/**
 * Answer of creating or paying an order: the order id and, for WeChat, the payment parameters as
 * a JSON string (see WXPayInfo).
 */
public class CreateOrderResponse {

    private int orderId;
    private String orderSn;
    private String payInfo;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
