/*
 * Holds one entry of the order list, covering both takeaway and group-buy orders in a single type,
 * so some fields matter only for one kind. Nearly everything is read-only after parsing. The
 * exceptions are the three rider fields (id, picture and name), which have setters so they can be
 * filled in later. Money is kept in BigDecimal fields. GoodsInfo is nested and Serializable as
 * well, because serializing an Order also writes its product list.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One order of the order list, takeaway or group-buy. Passed between screens as a Serializable
 * extra.
 */
public class Order implements Serializable {

    /**
     * The order id is an int, the same type as the entries of mergeOrderIds, so this order's own
     * id can be looked up in that list directly.
     */
    private int id;
    /** id of the combined payment when several orders were paid together */
    private long multOrderId;
    /** ids of the orders paid together, head first */
    private List<Integer> mergeOrderIds;
    /** 1 takeaway, 2 group buy */
    private int type;
    private int status;
    private String statusName;
    private String statusDetail;
    private int storeId;
    private String storeName;
    private String storePic;
    private int storeType;
    private long merchantId;
    private long createTime;
    private String currencyName;
    /**
     * BigDecimal keeps amounts exact. Compare amounts with compareTo rather than equals, since
     * equals also compares the scale: 5.0 and 5.00 are not equal, but compareTo returns 0.
     */
    private BigDecimal payAmount;
    private BigDecimal totalPayAmount;
    private BigDecimal realAmount;
    private BigDecimal refundAmount;
    /** 1 offline, 2 online */
    private int payMethod;
    private int totalQuantity;
    private int num;
    private long commentTime;
    private int allowComment;
    /** 1 user, 2 merchant, otherwise platform */
    private int orderApplyCancelType;
    /**
     * The three rider fields are the only ones with setters, so they can change after parsing
     * while every other field stays as parsed.
     */
    private int deliverId;
    private String deliverImgUrl;
    private String deliverUserName;
    /** 1 group buy, otherwise a reservation */
    private int groupBuyType;
    private String groupBuyName;
    private String groupBuyPic;
    /**
     * The validity bounds are long timestamps, while purchaseDate is kept as a String.
     */
    private long effectiveStartDate;
    private long effectiveEndDate;
    private String purchaseDate;
    /**
     * Each element is a GoodsInfo, which has to stay Serializable, because serializing an Order
     * writes this list too.
     */
    private List<GoodsInfo> productList;

    public int getId() {
        return id;
    }

    public long getMultOrderId() {
        return multOrderId;
    }

    public List<Integer> getMergeOrderIds() {
        return mergeOrderIds;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public int getStoreType() {
        return storeType;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getTotalPayAmount() {
        return totalPayAmount;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getNum() {
        return num;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public int getOrderApplyCancelType() {
        return orderApplyCancelType;
    }

    public int getDeliverId() {
        return deliverId;
    }

    public String getDeliverImgUrl() {
        return deliverImgUrl;
    }

    public String getDeliverUserName() {
        return deliverUserName;
    }

    public void setDeliverId(int deliverId) {
        this.deliverId = deliverId;
    }

    public void setDeliverImgUrl(String deliverImgUrl) {
        this.deliverImgUrl = deliverImgUrl;
    }

    public void setDeliverUserName(String deliverUserName) {
        this.deliverUserName = deliverUserName;
    }

    public int getGroupBuyType() {
        return groupBuyType;
    }

    public String getGroupBuyName() {
        return groupBuyName;
    }

    public String getGroupBuyPic() {
        return groupBuyPic;
    }

    public long getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public long getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public List<GoodsInfo> getProductList() {
        return productList;
    }

    /**
     * One product line of the order.
     */
    public static class GoodsInfo implements Serializable {

        /**
         * The product and SKU ids are ints, and like the rest of the order line they are read-only
         * after parsing.
         */
        private int productId;
        private int skuId;
        private String productName;
        private String productDesc;
        private String productPic;

        public int getProductId() {
            return productId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductPic() {
            return productPic;
        }
    }
}
