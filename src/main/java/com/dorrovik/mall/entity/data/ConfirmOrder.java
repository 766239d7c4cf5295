/*
 * Holds a serializable snapshot of an order being confirmed for one store: ids, product lines,
 * charges, tax, promotion and coupon results, delivery and payment choices, and display text.
 * Money is split between double fields, which default to 0.0, and BigDecimal fields, which are set
 * to zero so their getters never return null before a value is set. Many fields have a getter but
 * no setter here, so nothing in this class writes them. The only derived reads are
 * getProductListIds, which maps product lines to ids, and getTotalDiscountPrice, which adds the
 * stored reductions to a discount the caller passes in.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrder implements Serializable {
    /**
     * orderSn, merchantId and storeId are the values the CreateOrder constructor copies into the
     * order submit request.
     */
    private String orderSn;
    private long merchantId;
    private long storeId;
    private String storeName;
    private String storeIcon;
    /**
     * Held as a double, so sums built from it carry binary rounding, unlike the BigDecimal amounts
     * further down.
     */
    private double payAmount;
    /**
     * Starts null and is set only through setProductList; getProductListIds loops over it, so it
     * must be set before that call.
     */
    private List<OrderGoods> productList;
    private long totalQuantity;
    private double promotionAmount;
    private double deliverCharge;
    private double packCharge;
    private double tax;
    private double totalAmount;
    private double taxAmount;

    private long userCouponId;
    private String userCouponName;
    /**
     * new BigDecimal(0), BigDecimal.valueOf(0) and BigDecimal.ZERO all equal zero at scale 0, so
     * every BigDecimal amount in this class starts at zero and never null.
     */
    private BigDecimal userCouponAmount = new BigDecimal(0);
    private int supportOnlinePay;
    private String supportOnlinePayName;
    /**
     * Null until setCouponList runs; no list is created here, and the getter returns the same list
     * object, not a copy.
     */
    private ArrayList<OrderCoupon> couponList;

    private BigDecimal totalCouponAmount = BigDecimal.ZERO;
    /**
     * Has a getter but no setter, and nothing in this class assigns it, so within this class it
     * stays null.
     */
    private OrderCoupon selectOrderCoupon;

    private BigDecimal dishesAmount = BigDecimal.valueOf(0);
    private BigDecimal activeDeliverAmount = BigDecimal.valueOf(0);
    private BigDecimal originalDeliverAmount = BigDecimal.ZERO;

    private BigDecimal activeFullMinusAmount = BigDecimal.ZERO;
    /**
     * Description and name strings start empty rather than null, so reading them before they are
     * filled gives "".
     */
    private String activeFullMinusDesc = "";

    private BigDecimal activeDiscountAmount = BigDecimal.ZERO;
    private String activeDiscountDesc = "";

    private String activeFullMinusName = "";
    private String activeDiscountName = "";

    /**
     * One of the two stored terms summed by getTotalDiscountPrice, together with
     * firstOrderDerateAmount.
     */
    private double storeDiscountAmount;
    private String storeDiscountName;
    /**
     * Has no setter here, so unless something outside this class fills it, it stays 0.0 and adds
     * nothing in getTotalDiscountPrice.
     */
    private double firstOrderDerateAmount;
    private double serviceCharge;

    private double taxTotalAmount;

    /**
     * These delivery, location, method and text fields have getters only, and nothing in this
     * class assigns them.
     */
    private long deliverTime;
    private double recieveLongitude;
    private double recievelatitude;
    private String deliverMethod;
    private String payMethod;
    private String remark;
    private String orderBrief;
    private String orderDesc;

    private int orderDeliverShow;

    /**
     * deliverSubtotalTip starts at 0 and deliverSubtotalDesc starts empty. Both have setters.
     */
    private int deliverSubtotalTip = 0;
    private String deliverSubtotalDesc = "";

    private long couponId;
    private int canCouponNum;
    private String canCouponOneLevelDesc;

    /**
     * This list is separate from couponList. It has its own id in deliverCouponId and its own
     * name, amount and description fields below.
     */
    private ArrayList<OrderCoupon> deliverCouponList;
    private long deliverCouponId;
    /**
     * Set to zero here so the getter gives 0 rather than null until setDeliverChargeDiscountAmount
     * runs.
     */
    private BigDecimal deliverChargeDiscountAmount = new BigDecimal(0);
    private String deliveryCouponName = "";
    private BigDecimal deliveryCouponAmount = BigDecimal.ZERO;
    private String deliveryCouponDesc;

    private BigDecimal serverRateAmount = BigDecimal.ZERO;

    private String deliverTransportTip;


    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getDeliveryCouponName() {
        return deliveryCouponName;
    }

    public int getCanCouponNum() {
        return canCouponNum;
    }

    public void setCanCouponNum(int canCouponNum) {
        this.canCouponNum = canCouponNum;
    }

    public String getCanCouponOneLevelDesc() {
        return canCouponOneLevelDesc;
    }

    public void setCanCouponOneLevelDesc(String canCouponOneLevelDesc) {
        this.canCouponOneLevelDesc = canCouponOneLevelDesc;
    }

    public void setDeliveryCouponName(String deliveryCouponName) {
        this.deliveryCouponName = deliveryCouponName;
    }

    public BigDecimal getDeliveryCouponAmount() {
        return deliveryCouponAmount;
    }

    public void setDeliveryCouponAmount(BigDecimal deliveryCouponAmount) {
        this.deliveryCouponAmount = deliveryCouponAmount;
    }

    public String getDeliveryCouponDesc() {
        return deliveryCouponDesc;
    }

    public void setDeliveryCouponDesc(String deliveryCouponDesc) {
        this.deliveryCouponDesc = deliveryCouponDesc;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }


    public ArrayList<OrderCoupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<OrderCoupon> couponList) {
        this.couponList = couponList;
    }

    public ArrayList<OrderCoupon> getDeliverCouponList() {
        return deliverCouponList;
    }

    public void setDeliverCouponList(ArrayList<OrderCoupon> deliverCouponList) {
        this.deliverCouponList = deliverCouponList;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }


    public double getDeliverCharge() {
        return deliverCharge;
    }

    public void setDeliverCharge(double deliverCharge) {
        this.deliverCharge = deliverCharge;
    }

    public double getPackCharge() {
        return packCharge;
    }

    public void setPackCharge(double packCharge) {
        this.packCharge = packCharge;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    /**
     * This overload takes a long, which widens to double on assignment. A call with an int or long
     * argument resolves to this overload, because long is more specific than double. The double
     * overload further down writes the same field.
     */
    public void setPromotionAmount(long promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(long totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderGoods> productList) {
        this.productList = productList;
    }

    /**
     * Builds a new list with one id per product line, in list order and keeping duplicates. An
     * empty productList gives an empty list. A null productList makes the for-each throw
     * NullPointerException. Adding to or removing from the returned list does not change
     * productList.
     */
    public List<Long> getProductListIds() {
        List<Long> productIds = new ArrayList<>();
        for (OrderGoods orderGoods : getProductList()) {
            productIds.add(Long.valueOf(orderGoods.getId()));
        }
        return productIds;
    }

    public void setStoreDiscountAmount(double storeDiscountAmount) {
        this.storeDiscountAmount = storeDiscountAmount;
    }

    public double getStoreDiscountAmount() {
        return storeDiscountAmount;
    }

    public String getStoreDiscountName() {
        return storeDiscountName;
    }

    public double getFirstOrderDerateAmount() {
        return firstOrderDerateAmount;
    }

    public double getTaxTotalAmount() {
        return taxTotalAmount;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getRecieveLongitude() {
        return recieveLongitude;
    }

    public double getRecievelatitude() {
        return recievelatitude;
    }

    public String getDeliverMethod() {
        return deliverMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Adds the three terms in double and changes no state. For example, storeDiscountAmount 2.0,
     * firstOrderDerateAmount 1.5 and an argument of 0.5 give 4.0. It does not read promotionAmount
     * or any coupon, delivery or activity amount.
     */
    public double getTotalDiscountPrice(double productDiscountAmount) {
        return storeDiscountAmount + firstOrderDerateAmount + productDiscountAmount;
    }

    public double getTax() {
        return tax;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public OrderCoupon getSelectOrderCoupon() {
        return selectOrderCoupon;
    }

    public BigDecimal getActiveDeliverAmount() {
        return activeDeliverAmount;
    }

    public String getOrderBrief() {
        return orderBrief;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public BigDecimal getOriginalDeliverAmount() {
        return originalDeliverAmount;
    }

    public BigDecimal getActiveFullMinusAmount() {
        return activeFullMinusAmount;
    }

    public String getActiveFullMinusDesc() {
        return activeFullMinusDesc;
    }

    public BigDecimal getActiveDiscountAmount() {
        return activeDiscountAmount;
    }

    public String getActiveDiscountDesc() {
        return activeDiscountDesc;
    }

    public String getActiveFullMinusName() {
        return activeFullMinusName;
    }

    public String getActiveDiscountName() {
        return activeDiscountName;
    }

    public int getOrderDeliverShow() {
        return orderDeliverShow;
    }

    public int getDeliverSubtotalTip() {
        return deliverSubtotalTip;
    }

    public void setDeliverSubtotalTip(int deliverSubtotalTip) {
        this.deliverSubtotalTip = deliverSubtotalTip;
    }

    public String getDeliverSubtotalDesc() {
        return deliverSubtotalDesc;
    }

    public void setDeliverSubtotalDesc(String deliverSubtotalDesc) {
        this.deliverSubtotalDesc = deliverSubtotalDesc;
    }

    public BigDecimal getDishesAmount() {
        return dishesAmount;
    }

    public void setDishesAmount(BigDecimal dishesAmount) {
        this.dishesAmount = dishesAmount;
    }

    /**
     * This overload writes the same field as the long overload and is the one chosen for float or
     * double arguments.
     */
    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public long getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(long userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserCouponName() {
        return userCouponName;
    }

    public void setUserCouponName(String userCouponName) {
        this.userCouponName = userCouponName;
    }

    public BigDecimal getUserCouponAmount() {
        return userCouponAmount;
    }

    /**
     * Replaces the zero default. Passing null makes getUserCouponAmount return null from then on.
     */
    public void setUserCouponAmount(BigDecimal userCouponAmount) {
        this.userCouponAmount = userCouponAmount;
    }

    public int getSupportOnlinePay() {
        return supportOnlinePay;
    }

    public void setSupportOnlinePay(int supportOnlinePay) {
        this.supportOnlinePay = supportOnlinePay;
    }

    public String getSupportOnlinePayName() {
        return supportOnlinePayName;
    }

    public void setSupportOnlinePayName(String supportOnlinePayName) {
        this.supportOnlinePayName = supportOnlinePayName;
    }

    public long getDeliverCouponId() {
        return deliverCouponId;
    }

    public void setDeliverCouponId(long deliverCouponId) {
        this.deliverCouponId = deliverCouponId;
    }

    public BigDecimal getDeliverChargeDiscountAmount() {
        return deliverChargeDiscountAmount;
    }

    /**
     * Passing null here replaces the zero default, so the getter then returns null.
     */
    public void setDeliverChargeDiscountAmount(BigDecimal deliverChargeDiscountAmount) {
        this.deliverChargeDiscountAmount = deliverChargeDiscountAmount;
    }

    public BigDecimal getServerRateAmount() {
        return serverRateAmount;
    }

    /**
     * serverRateAmount also starts at zero and keeps that value until this setter runs.
     */
    public void setServerRateAmount(BigDecimal serverRateAmount) {
        this.serverRateAmount = serverRateAmount;
    }

    public String getDeliverTransportTip() {
        return deliverTransportTip;
    }

    /**
     * deliverTransportTip has no initializer, so it reads null until it is set.
     */
    public void setDeliverTransportTip(String deliverTransportTip) {
        this.deliverTransportTip = deliverTransportTip;
    }
}
