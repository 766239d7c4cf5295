/*
 * Holds one shop order's image, name, status, order number, time, price, quantity and two integer
 * ids as a mutable record. The constructor and setters store values as given, apart from the
 * status in the constructor, while several getters turn the stored numbers into display text.
 */
package com.hyphenate.easeim.section.chat.activity.entity;

import com.lanriza.kit.utils.DateUtils;

public class ShopOrder {

    private String imageUrl;//商品图片
    private String orderName ;//商品名
    private String orderStatus;//订单状态
    private String orderId;//订单号
    /**
     * Kept as a raw long; only the getter formats it.
     */
    private long orderTime;//下单时间
    private float orderPrice;//下单金额
    private int shopNum;//下单数量
    private int id;
    private int userId;
    public ShopOrder(String imageUrl,String orderName,String orderStatus,String orderId,long orderTime,float orderPrice,int shopNum,int id,int userId){
        this.imageUrl = imageUrl;
        this.orderName = orderName;
        // String concatenation turns a null status into the text "null", whereas setOrderStatus
        // stores null unchanged.
        this.orderStatus = ""+orderStatus;
        this.orderId = orderId;
        this.orderTime = orderTime;
        this.orderPrice = orderPrice;
        this.shopNum = shopNum;
        this.id = id;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        // A null order number comes back as the text "null" rather than null.
        return ""+orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        // Zero or a negative value means no time is set and yields an empty string; only positive
        // values go to DateUtils.
        if(orderTime>0){
            return DateUtils.formatTime(orderTime,"yyyy-MM-dd HH:mm");
        }else{
            return "";
        }
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderPrice() {
        // Uses Java's float-to-text conversion, so 10f gives "10.0" and 12.5f gives "12.5".
        return ""+orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getShopNum() {
        return ""+shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
