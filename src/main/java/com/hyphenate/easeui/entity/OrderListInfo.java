package com.hyphenate.easeui.entity;

import java.util.List;

/**
 * The user's orders with a store, offered when sending an order into a chat.
 */
public class OrderListInfo {

    private List<ChatOrderInfoVoListBean> chatOrderInfoVoList;

    public List<ChatOrderInfoVoListBean> getChatOrderInfoVoList() {
        return chatOrderInfoVoList;
    }

    /**
     * One order.
     */
    public static class ChatOrderInfoVoListBean {

        private long orderId;
        private String orderSn;
        private long createTime;
        private String productName;
        private String productImg;
        private String orderStatusName;
        private int productNum;
        private String currencyName;
        private double payAmount;

        public long getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public int getProductNum() {
            return productNum;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
