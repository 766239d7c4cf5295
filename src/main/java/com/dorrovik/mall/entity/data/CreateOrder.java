/*
 * Builds the order submit request from a confirmed order, the chosen address, cart ids, a coupon
 * id, remarks and the chosen delivery and pay methods, and renders it in toString as a hand-built
 * JSON object. The constructor copies scalar values out of ConfirmOrder and AddressInfo once, but
 * keeps the cartIds list by reference. The location, merchant, store and method fields are final,
 * while the rest have setters.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class CreateOrder {
    private long addressId;
    private String receiverName;
    private String orderSn;
    private String receiverPhone;
    private String addressDetail;
    private List<Long> cartIds;
    private String remarks;
    private long couponId;

    private final double latitude;
    private final double longitude;
    private final long merchantId;
    private final long storeId;
    private final int deliverMethod;
    private final int payMethod;

    /**
     * Both confirmOrder and addressInfo are dereferenced straight away, so neither may be null.
     */
    public CreateOrder(ConfirmOrder confirmOrder, String remarks, AddressInfo addressInfo, List<Long> cartIds, long couponId, int deliverMethod, int payMethod) {
        this.addressId = addressInfo.getAddressId();
        this.receiverName = addressInfo.getContact();
        this.cartIds = cartIds;
        this.orderSn = confirmOrder.getOrderSn();
        this.remarks = remarks;
        this.couponId = couponId;
        this.receiverPhone = addressInfo.getPhoneNum();
        this.addressDetail = addressInfo.getDetailAddress();
        this.latitude = addressInfo.getLatitude();
        this.longitude = addressInfo.getLongitude();
        this.merchantId = confirmOrder.getMerchantId();
        this.storeId = confirmOrder.getStoreId();
        this.deliverMethod = deliverMethod;
        this.payMethod = payMethod;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }


    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public String toString() {
        // Each string field passes through ProductComment.escapeJson before it is quoted. Only
        // remarks is checked for null first, and a null remarks becomes "". Numbers are written
        // unquoted, and both expected time keys come from helpers that return 0.
        return "{" +
                "\"orderSn\":\"" + ProductComment.escapeJson(orderSn) + "\"" +
                ",\"receiverName\":\"" + ProductComment.escapeJson(receiverName) + "\"" +
                ",\"receiverPhone\":\"" + ProductComment.escapeJson(receiverPhone) + "\"" +
                ",\"addressDetail\":\"" + ProductComment.escapeJson(addressDetail) + "\"" +
                ", \"cartIds\":" + getArrayCartIds() +
                ", \"remarks\":" + "\"" + (remarks == null ? "" : ProductComment.escapeJson(remarks)) + "\"" +
                ", \"couponId\":" + couponId +
                ", \"addressId\":" + addressId +
                ", \"latitude\":" + latitude +
                ", \"longitude\":" + longitude +
                ", \"merchantId\":" + merchantId +
                ", \"storeId\":" + storeId +
                ", \"deliverMethod\":" + deliverMethod +
                ", \"payMethod\":" + payMethod +
                ", \"expectedReceiveTime\":" + getExpectedReceiveTime() +
                ", \"expectedPickTime\":" + getExpectedPickTime() +
                '}';
    }

    /**
     * Joins ids with commas inside brackets. A comma is added only once the buffer holds more than
     * "[", so [3, 7] becomes "[3,7]" and an empty list becomes "[]". A null list, or a null
     * element when unboxed, throws NullPointerException.
     */
    private String getArrayCartIds() {
        StringBuffer sb = new StringBuffer("[");
        for (long cartId : cartIds) {
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(cartId);
        }
        return sb.append("]").toString();
    }

    private long getExpectedReceiveTime() {
        return 0;
    }

    private long getExpectedPickTime() {
        return 0;
    }
}
