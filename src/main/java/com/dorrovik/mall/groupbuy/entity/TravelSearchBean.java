/*
 * Holds one group-buy item from the in-store search; GBHttpMethods.getTravelSearchResult delivers
 * a list of these beans. It is a plain mutable holder: every field is private with a matching
 * getter and setter, nothing is computed or validated, and callers read and write the fields
 * directly.
 */
package com.dorrovik.mall.groupbuy.entity;

public class TravelSearchBean {

    /**
     * Numeric fields default to 0 and String fields to null until set, so through these accessors
     * a value that was never filled in looks the same as a real zero.
     */
    private int id;
    private int storeId;
    private int groupByCategoryId;
    private String groupBuyName;
    private String groupByBrief;
    /**
     * Time values are stored as long with no unit conversion in this class; startTime, createTime
     * and both effective dates share that type.
     */
    private long startTime;
    /**
     * stockType and stock are separate ints, and setting one does not read or change the other.
     */
    private int stockType;
    private String orderMessage;
    private int stock;
    private int status;
    /**
     * Both prices are float and kept exactly as given. This class never works out price from
     * originalPrice or takePercent, so whoever fills the bean must keep any discount relation
     * between them.
     */
    private float originalPrice;
    private float price;
    private float takePercent;
    /**
     * effectiveDateType sits beside two sets of date fields: effectiveStartDate/effectiveEndDate
     * and effectiveDays. The bean stores all of them at once and does not clear one set when the
     * other is written.
     */
    private int effectiveDateType;
    /**
     * perBuyLimitType and perBuyLimit are also independent, and no check ties the limit to its
     * type.
     */
    private int perBuyLimitType;
    private String useDate;
    private int perBuyLimit;
    private String guaranteeService;
    private long effectiveStartDate;
    private long effectiveEndDate;

    private int effectiveDays;
    private String ruleTip;
    private String cozyTip;
    private long createTime;
    private String primaryImage;
    private String imgTextDetail;

    /**
     * type is stored and returned unchanged; like the other int codes here, its allowed values are
     * not checked by this class.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getGroupByCategoryId() {
        return groupByCategoryId;
    }

    public void setGroupByCategoryId(int groupByCategoryId) {
        this.groupByCategoryId = groupByCategoryId;
    }

    public String getGroupBuyName() {
        return groupBuyName;
    }

    public void setGroupBuyName(String groupBuyName) {
        this.groupBuyName = groupBuyName;
    }

    public String getGroupByBrief() {
        return groupByBrief;
    }

    public void setGroupByBrief(String groupByBrief) {
        this.groupByBrief = groupByBrief;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getTakePercent() {
        return takePercent;
    }

    public void setTakePercent(float takePercent) {
        this.takePercent = takePercent;
    }

    public int getPerBuyLimitType() {
        return perBuyLimitType;
    }

    public void setPerBuyLimitType(int perBuyLimitType) {
        this.perBuyLimitType = perBuyLimitType;
    }

    public int getPerBuyLimit() {
        return perBuyLimit;
    }

    public void setPerBuyLimit(int perBuyLimit) {
        this.perBuyLimit = perBuyLimit;
    }

    public String getGuaranteeService() {
        return guaranteeService;
    }

    public void setGuaranteeService(String guaranteeService) {
        this.guaranteeService = guaranteeService;
    }

    public int getEffectiveDateType() {
        return effectiveDateType;
    }

    public void setEffectiveDateType(int effectiveDateType) {
        this.effectiveDateType = effectiveDateType;
    }

    public long getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(long effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public long getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(long effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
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

    public String getCozyTip() {
        return cozyTip;
    }

    public void setCozyTip(String cozyTip) {
        this.cozyTip = cozyTip;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImgTextDetail() {
        return imgTextDetail;
    }

    public void setImgTextDetail(String imgTextDetail) {
        this.imgTextDetail = imgTextDetail;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
