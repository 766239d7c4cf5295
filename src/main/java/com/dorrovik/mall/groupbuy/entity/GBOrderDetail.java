/*
 * Holds one group-buy or reservation order as read-only values plus three nested Serializable
 * types: coupon codes, package items and opening times. The only value that can change after
 * construction is the check flag on each coupon code, which marks codes picked for a refund. Lists
 * come back by reference, so a setCheck call on an element changes this detail itself. Status,
 * refund status, pay type and serve type are plain ints whose codes are listed in the field
 * comments.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a group-buy or reservation order: goods, amounts, coupon codes, store contact and
 * opening times.
 */
public class GBOrderDetail implements Serializable {

    /**
     * Every field starts at its Java default: unset BigDecimal, String and list fields read as
     * null, and numbers read as 0.
     */
    private String orderSn;
    /** 1 unpaid, 10 to use, 20 used, 30 cancelled, 80 refunded */
    private int orderStatus;
    /** 70 refunding, 80 refund failed, 90 refunded */
    private int refundStatus;
    private int cancelType;
    /** 3 WeChat (an RMB amount is shown) */
    private int payType;
    /**
     * The RMB amount is kept as a String beside the BigDecimal payAmount, so it is shown as given
     * rather than worked out here.
     */
    private String payAmountRMB;
    private BigDecimal payAmount;
    private BigDecimal originalPayAmount;
    private BigDecimal groupBuyDiscount;
    private BigDecimal goodsPrice;
    private String currencyName;
    private String goodsImage;
    private String goodsName;
    private String groupByBrief;
    private String groupBuyId;
    private int orderNum;
    /**
     * createOrderTime, costTime, the effective dates and payTime are longs that read 0 when unset,
     * while useDate and purchaseDate are separate Strings.
     */
    private long createOrderTime;
    private long costTime;
    private long effectiveStartDate;
    private long effectiveEndDate;
    private String useDate;
    private String purchaseDate;
    private String orderMessage;
    private String cozyTip;
    private long payTime;
    private boolean userCancel;
    /** 2 when the service is given at the user's address */
    private int serveType;
    private String userOrderAddress;
    private String ruleTip;
    /** "1" when refunds are guaranteed */
    private String guaranteeService;
    private String countryNo;
    private String userPhone;
    private String userReservePhoneNum;
    /**
     * storeId is a String here, while OrderDetail uses an int storeId, so convert one of them
     * before comparing the two.
     */
    private String storeId;
    private String storeName;
    private int storeStatus;
    /**
     * onBussiness and storeStatus are kept separately, and this class does not link them.
     */
    private boolean onBussiness;
    private double latitude;
    private double longitude;
    private String storeDetailPhone;
    private String merchantCountryNo;
    private String merchantPhone1;
    private String merchantPhone2;
    private String merchantHxId;
    /**
     * times, orderDetails and groupBuyDetailAppVOS are null when absent. Their nested types
     * implement Serializable, which Java serialization of GBOrderDetail needs: an element that did
     * not would cause NotSerializableException.
     */
    private Times times;
    private List<GroupBuyOrderCodeInfoVO> orderDetails;
    private List<GroupBuyDetailAppVO> groupBuyDetailAppVOS;

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getCancelType() {
        return cancelType;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayAmountRMB() {
        return payAmountRMB;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getOriginalPayAmount() {
        return originalPayAmount;
    }

    public BigDecimal getGroupBuyDiscount() {
        return groupBuyDiscount;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGroupByBrief() {
        return groupByBrief;
    }

    public String getGroupBuyId() {
        return groupBuyId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public long getCreateOrderTime() {
        return createOrderTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public long getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public long getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getCozyTip() {
        return cozyTip;
    }

    public long getPayTime() {
        return payTime;
    }

    public boolean isUserCancel() {
        return userCancel;
    }

    public int getServeType() {
        return serveType;
    }

    public String getUserOrderAddress() {
        return userOrderAddress;
    }

    public String getRuleTip() {
        return ruleTip;
    }

    public String getGuaranteeService() {
        return guaranteeService;
    }

    public String getCountryNo() {
        return countryNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserReservePhoneNum() {
        return userReservePhoneNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public boolean isOnBussiness() {
        return onBussiness;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStoreDetailPhone() {
        return storeDetailPhone;
    }

    public String getMerchantCountryNo() {
        return merchantCountryNo;
    }

    public String getMerchantPhone1() {
        return merchantPhone1;
    }

    public String getMerchantPhone2() {
        return merchantPhone2;
    }

    public String getMerchantHxId() {
        return merchantHxId;
    }

    public Times getTimes() {
        return times;
    }

    /**
     * Returns the stored list, so setCheck on its elements changes this detail directly.
     */
    public List<GroupBuyOrderCodeInfoVO> getOrderDetails() {
        return orderDetails;
    }

    public List<GroupBuyDetailAppVO> getGroupBuyDetailAppVOS() {
        return groupBuyDetailAppVOS;
    }

    /**
     * One coupon code of the order. couponCodeStatus 10 unused, 60/80 refundable states, 70 in refund.
     */
    public static class GroupBuyOrderCodeInfoVO implements Serializable {

        private long id;
        private String couponCode;
        private int couponCodeStatus;
        private String couponCodeStatusDetail;
        /**
         * The price of this single code, as a BigDecimal that is null when unset.
         */
        private BigDecimal price;
        /** local selection for a refund */
        private boolean check;

        public long getId() {
            return id;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getCouponCodeStatus() {
            return couponCodeStatus;
        }

        public String getCouponCodeStatusDetail() {
            return couponCodeStatusDetail;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is not transient, so a refund selection made here is kept when the detail is
         * serialized.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * One item of the group-buy package.
     */
    public static class GroupBuyDetailAppVO implements Serializable {

        private String name;
        private int num;
        /**
         * originalPrice is null when unset, while num reads 0.
         */
        private BigDecimal originalPrice;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }
    }

    /**
     * Today's opening hours of the store, up to three ranges ("HH:mm").
     */
    public static class Times implements Serializable {

        /**
         * A range whose start or end was never filled reads as null, so callers test each pair
         * before showing it.
         */
        private String startTime1;
        private String endTime1;
        private String startTime2;
        private String endTime2;
        private String startTime3;
        private String endTime3;

        public String getStartTime1() {
            return startTime1;
        }

        public String getEndTime1() {
            return endTime1;
        }

        public String getStartTime2() {
            return startTime2;
        }

        public String getEndTime2() {
            return endTime2;
        }

        public String getStartTime3() {
            return startTime3;
        }

        public String getEndTime3() {
            return endTime3;
        }
    }
}
