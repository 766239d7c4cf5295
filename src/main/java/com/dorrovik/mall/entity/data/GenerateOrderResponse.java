/*
 * Gathers what is needed to show an order for confirmation: the confirm entries, a shared
 * multi-order id, payment and delivery method text, receiver details, tip and description strings,
 * pay and coupon totals, delivery-coupon choices, a payment method object and error details. It
 * has no logic beyond paired getters and setters, so every value comes from whatever fills it, and
 * only the field initializers below hold before that.
 */
package com.dorrovik.mall.entity.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable requires every non-transient field to hold Serializable objects when an instance is
 * written; BigDecimal, String and ErrorGoods are, and RequiredProduct, ConfirmOrder, OrderCoupon,
 * PayMethodVO and the concrete List types must be too. With no serialVersionUID declared, Java
 * derives one from the class members, so changing them stops older serialized instances from being
 * read.
 */
public class GenerateOrderResponse implements Serializable {
    private RequiredProduct requiredProductInfo;
    private List<ConfirmOrder> confirmOrderVOList;
    private long multOrderId;
    /**
     * Payment and delivery methods are kept here as text, while payMethodVO holds a separate
     * object; nothing in this class keeps the two in step.
     */
    private String payMethod;
    private String deliverMethod;
    private String receiverName;
    private String receiverAddressDetail;
    private String receiverPhone;
    private String deliverHigh5TipMsg;
    private String onlinePayTip;
    private String createOrderErrorMsg;
    private String confirmOrderDesc;
    /**
     * errorCode, errorMessage and orderErrorProductInfoList are public as well as having
     * accessors, so they can be read or replaced directly.
     */
    public int errorCode;
    public String errorMessage;
    /**
     * payAmount and totalCouponAmount start at BigDecimal.ZERO, so their getters return zero
     * rather than null until set; the setters accept null and would replace that default.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;
    private BigDecimal totalCouponAmount = BigDecimal.ZERO;
    private int selfStoreId;
    /**
     * The explicit 0 matches the int default, as does the initializer on canDeliveryCouponNum.
     */
    private int deliverHigh5Day = 0;
    private int deliverHigh5Tip;
    private int canDeliveryCouponNum = 0;
    private String canDeliveryCouponDesc;
    /**
     * The one-level and two-level coupon descriptions start empty, unlike canDeliveryCouponDesc,
     * which starts null, so until a setter stores null only these two can be dereferenced without
     * a null check.
     */
    private String canDeliveryCouponOneLevelDesc = "";
    private String canDeliveryCouponTwoLevelDesc = "";
    /**
     * A plain long with no initializer, so it reads 0 until set.
     */
    private long useDeliveryCouponId;
    private List<OrderCoupon> deliveryCouponVOList;
    /**
     * Unlike payAmount and totalCouponAmount, this amount has no default and is null until set.
     */
    private BigDecimal userDeliveryCouponAmount;
    public List<ErrorGoods> orderErrorProductInfoList;
    private PayMethodVO payMethodVO;

    /**
     * These three remind fields have no initializer: the int reads 0 and both strings read null
     * until set.
     */
    private int deliverCouponRemindType;
    private String deliverCouponLeastAmountTitle;
    private String deliverCouponLeastAmountDesc;

    public int getCanDeliveryCouponNum() {
        return canDeliveryCouponNum;
    }

    public void setCanDeliveryCouponNum(int canDeliveryCouponNum) {
        this.canDeliveryCouponNum = canDeliveryCouponNum;
    }

    public String getCanDeliveryCouponOneLevelDesc() {
        return canDeliveryCouponOneLevelDesc;
    }

    public void setCanDeliveryCouponOneLevelDesc(String canDeliveryCouponOneLevelDesc) {
        this.canDeliveryCouponOneLevelDesc = canDeliveryCouponOneLevelDesc;
    }

    public String getCanDeliveryCouponTwoLevelDesc() {
        return canDeliveryCouponTwoLevelDesc;
    }

    public void setCanDeliveryCouponTwoLevelDesc(String canDeliveryCouponTwoLevelDesc) {
        this.canDeliveryCouponTwoLevelDesc = canDeliveryCouponTwoLevelDesc;
    }

    public String getCanDeliveryCouponDesc() {
        return canDeliveryCouponDesc;
    }

    public void setCanDeliveryCouponDesc(String canDeliveryCouponDesc) {
        this.canDeliveryCouponDesc = canDeliveryCouponDesc;
    }

    public long getUseDeliveryCouponId() {
        return useDeliveryCouponId;
    }

    public void setUseDeliveryCouponId(long useDeliveryCouponId) {
        this.useDeliveryCouponId = useDeliveryCouponId;
    }

    public BigDecimal getUserDeliveryCouponAmount() {
        return userDeliveryCouponAmount;
    }

    public void setUserDeliveryCouponAmount(BigDecimal userDeliveryCouponAmount) {
        this.userDeliveryCouponAmount = userDeliveryCouponAmount;
    }

    /**
     * The coupon list has no initializer, so it is null until set, not empty.
     */
    public List<OrderCoupon> getDeliveryCouponVOList() {
        return deliveryCouponVOList;
    }

    public void setDeliveryCouponVOList(List<OrderCoupon> deliveryCouponVOList) {
        this.deliveryCouponVOList = deliveryCouponVOList;
    }

    public int getDeliverHigh5Day() {
        return deliverHigh5Day;
    }

    public void setDeliverHigh5Day(int deliverHigh5Day) {
        this.deliverHigh5Day = deliverHigh5Day;
    }

    public String getCreateOrderErrorMsg() {
        return createOrderErrorMsg;
    }

    public void setCreateOrderErrorMsg(String createOrderErrorMsg) {
        this.createOrderErrorMsg = createOrderErrorMsg;
    }

    public int getDeliverHigh5Tip() {
        return deliverHigh5Tip;
    }

    public void setDeliverHigh5Tip(int deliverHigh5Tip) {
        this.deliverHigh5Tip = deliverHigh5Tip;
    }

    public String getDeliverHigh5TipMsg() {
        return deliverHigh5TipMsg;
    }

    public void setDeliverHigh5TipMsg(String deliverHigh5TipMsg) {
        this.deliverHigh5TipMsg = deliverHigh5TipMsg;
    }

    public int getSelfStoreId() {
        return selfStoreId;
    }

    public void setSelfStoreId(int selfStoreId) {
        this.selfStoreId = selfStoreId;
    }

    /**
     * Returns the single RequiredProduct held in requiredProductInfo; despite the name, no list is
     * involved, and the setter below stores that same field.
     */
    public RequiredProduct getRequiredProductInfoList() {
        return requiredProductInfo;
    }

    public void setRequiredProductInfoList(RequiredProduct requiredProductInfo) {
        this.requiredProductInfo = requiredProductInfo;
    }

    public String getOnlinePayTip() {
        return onlinePayTip;
    }

    public void setOnlinePayTip(String onlinePayTip) {
        this.onlinePayTip = onlinePayTip;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddressDetail() {
        return receiverAddressDetail;
    }

    public void setReceiverAddressDetail(String receiverAddressDetail) {
        this.receiverAddressDetail = receiverAddressDetail;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalCouponAmount() {
        return totalCouponAmount;
    }

    public void setTotalCouponAmount(BigDecimal totalCouponAmount) {
        this.totalCouponAmount = totalCouponAmount;
    }

    public long getMultOrderId() {
        return multOrderId;
    }

    public void setMultOrderId(long multOrderId) {
        this.multOrderId = multOrderId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this response.
     */
    public List<ConfirmOrder> getConfirmOrderVOList() {
        return confirmOrderVOList;
    }

    public void setConfirmOrderVOList(List<ConfirmOrder> confirmOrderVOList) {
        this.confirmOrderVOList = confirmOrderVOList;
    }

    public String getDeliverMethod() {
        return deliverMethod;
    }

    public void setDeliverMethod(String deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the same list reachable through the public field, so both routes see one list, which
     * is null if never set.
     */
    public List<ErrorGoods> getOrderErrorProductInfoList() {
        return orderErrorProductInfoList;
    }

    public void setOrderErrorProductInfoList(List<ErrorGoods> orderErrorProductInfoList) {
        this.orderErrorProductInfoList = orderErrorProductInfoList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getConfirmOrderDesc() {
        return confirmOrderDesc;
    }

    public void setConfirmOrderDesc(String confirmOrderDesc) {
        this.confirmOrderDesc = confirmOrderDesc;
    }

    public PayMethodVO getPayMethodVO() {
        return payMethodVO;
    }

    public void setPayMethodVO(PayMethodVO payMethodVO) {
        this.payMethodVO = payMethodVO;
    }

    public String getDeliverCouponLeastAmountTitle() {
        return deliverCouponLeastAmountTitle;
    }

    public void setDeliverCouponLeastAmountTitle(String deliverCouponLeastAmountTitle) {
        this.deliverCouponLeastAmountTitle = deliverCouponLeastAmountTitle;
    }

    public String getDeliverCouponLeastAmountDesc() {
        return deliverCouponLeastAmountDesc;
    }

    public void setDeliverCouponLeastAmountDesc(String deliverCouponLeastAmountDesc) {
        this.deliverCouponLeastAmountDesc = deliverCouponLeastAmountDesc;
    }

    public int getDeliverCouponRemindType() {
        return deliverCouponRemindType;
    }

    public void setDeliverCouponRemindType(int deliverCouponRemindType) {
        this.deliverCouponRemindType = deliverCouponRemindType;
    }
}
