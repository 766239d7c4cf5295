/*
 * Holds one group-buy detail view: the deal record in groupBuy, its item and image lists, store
 * and location fields, validity strings and per-day reservation groups, plus boolean checks that
 * decide whether a buy is still allowed. The checks come in enable/equal pairs that compute one
 * remaining count and test whether it is above zero or exactly zero. Four of them read groupBuy's
 * limit and stock fields directly, so groupBuy must be set before they run; the four DB variants
 * read the same kind of numbers from a TimeRelVOSDTO passed in. Each of these eight checks catches
 * any exception, prints it and returns false.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GBDetails implements Serializable {

    /**
     * Read field by field in the four non-DB checks; while it is null those checks throw
     * internally and return false.
     */
    private GroupBuyDTO groupBuy;
    private List<DetailDTO> detail;
    private List<ImagesDTO> images;
    private String storeName;
    private String latitude;
    private String longitude;
    private String refundRule;
    /**
     * The count already bought, subtracted from perBuyLimit in isLimitEnable and isLimitEqual
     * before the caller's memberBuyedCount is taken off; it is 0 until set.
     */
    private int userBuyedCount;
    private String hxId;
    /**
     * Both validity bounds are kept as strings; nothing in this class parses or compares them.
     */
    private String effectiveStartTime;
    private String effectiveEndTime;
    private int type;
    private int storeStatus;
    private boolean onBussiness;
    /**
     * One entry per day group; each holds a list of TimeRelVOSDTO, the type the DB checks take as
     * input.
     */
    private List<ReserveTimesDtos> reserveTimesDtos;

    public GroupBuyDTO getGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(GroupBuyDTO groupBuy) {
        this.groupBuy = groupBuy;
    }

    public List<DetailDTO> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailDTO> detail) {
        this.detail = detail;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }

    public void setImages(List<ImagesDTO> images) {
        this.images = images;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude + "";
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public int getUserBuyedCount() {
        return userBuyedCount;
    }

    public void setUserBuyedCount(int userBuyedCount) {
        this.userBuyedCount = userBuyedCount;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public boolean isOnBussiness() {
        return onBussiness;
    }

    public void setOnBussiness(boolean onBussiness) {
        this.onBussiness = onBussiness;
    }

    public List<ReserveTimesDtos> getReserveTimesDtos() {
        return reserveTimesDtos;
    }

    public void setReserveTimesDtos(List<ReserveTimesDtos> reserveTimesDtos) {
        this.reserveTimesDtos = reserveTimesDtos;
    }

    /**
     * Only perBuyLimitType 1 applies a cap: remaining = perBuyLimit - userBuyedCount -
     * memberBuyedCount, and the buy is allowed while remaining is above zero. For example, limit 5
     * with 3 bought and 1 requested gives 1, so true; 2 requested gives 0, so false. Any other
     * type returns true.
     */
    public boolean isLimitEnable(int memberBuyedCount) {
        try {
            // groupBuy's private fields are reachable here because GroupBuyDTO is nested in this
            // class; a null groupBuy throws NullPointerException, which the catch turns into
            // false.
            if (groupBuy.perBuyLimitType == 1) {
                int isLimit = groupBuy.perBuyLimit - getUserBuyedCount() - memberBuyedCount;
                return (isLimit > 0 ? true : false);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Computes the same remaining count as isLimitEnable but returns true only when it is exactly
     * zero. So limit 5 with 3 bought and 2 requested gives true here, while isLimitEnable gives
     * false. A negative remainder makes both false, and types other than 1 return false here.
     */
    public boolean isLimitEqual(int memberBuyedCount) {
        try {
            if (groupBuy.perBuyLimitType == 1) {
                int isLimit = groupBuy.perBuyLimit - getUserBuyedCount() - memberBuyedCount;
                return isLimit == 0 ? true : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only stockType 2 checks stock: remaining = stock - memberBuyedCount, and the buy is allowed
     * while this is above zero. For example, stock 4 with 3 requested gives 1, true; 4 requested
     * gives 0, false. Unlike the limit check, userBuyedCount is not subtracted. Other types return
     * true.
     */
    public boolean isStockEnable(int memberBuyedCount) {
        try {
            if (groupBuy.stockType == 2) {
                int isLimit = groupBuy.stock - memberBuyedCount;
                return (isLimit > 0 ? true : false);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only when stock - memberBuyedCount is exactly 0 under stockType 2, as with stock 4 and
     * 4 requested; other types and negative remainders return false.
     */
    public boolean isStockEqual(int memberBuyedCount) {
        try {
            if (groupBuy.stockType == 2) {
                int isLimit = groupBuy.stock - memberBuyedCount;
                return isLimit == 0 ? true : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Per-slot version of isLimitEnable: the cap applies when the slot's limitType is 2 (not 1 as
     * on groupBuy), and remaining = limitNum - the slot's buyedCount - memberBuyedCount. For
     * example, limitNum 3 with buyedCount 1 and 1 requested gives 1, so true. A null slot throws
     * inside the try and yields false; other types return true.
     */
    public boolean isLimitEnableDB(TimeRelVOSDTO timeRelVOSDTO, int memberBuyedCount) {
        try {
            if (timeRelVOSDTO.getLimitType() == 2) {
                int isLimit = timeRelVOSDTO.getLimitNum() - timeRelVOSDTO.getBuyedCount() - memberBuyedCount;
                return (isLimit > 0 ? true : false);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Mirrors isLimitEnableDB's count and returns true only at exactly zero, as with limitNum 3,
     * buyedCount 1 and 2 requested; other limit types give false.
     */
    public boolean isLimitEqualDB(TimeRelVOSDTO timeRelVOSDTO, int memberBuyedCount) {
        try {
            if (timeRelVOSDTO.getLimitType() == 2) {
                int isLimit = timeRelVOSDTO.getLimitNum() - timeRelVOSDTO.getBuyedCount() - memberBuyedCount;
                return isLimit == 0 ? true : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Slot stock check: under stockType 2, remaining = the slot's stock - memberBuyedCount, and
     * the buy is allowed above zero. It never reads groupBuy, so it still works when groupBuy is
     * null. Other types return true.
     */
    public boolean isStockEnableDB(TimeRelVOSDTO timeRelVOSDTO, int memberBuyedCount) {
        try {
            if (timeRelVOSDTO.getStockType() == 2) {
                int isLimit = timeRelVOSDTO.getStock() - memberBuyedCount;
                return (isLimit > 0 ? true : false);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only when the slot's stock equals memberBuyedCount under stockType 2; otherwise false,
     * including when the slot is null.
     */
    public boolean isStockEqualDB(TimeRelVOSDTO timeRelVOSDTO, int memberBuyedCount) {
        try {
            if (timeRelVOSDTO.getStockType() == 2) {
                int isLimit = timeRelVOSDTO.getStock() - memberBuyedCount;
                return isLimit == 0 ? true : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads no field: it returns true once buyNum exceeds 10, so 10 gives false and 11 gives true.
     * It needs no exception handling because it only compares an int.
     */
    public boolean isMaxBuyNub(int buyNum) {
        boolean isMax;
        if (buyNum > 10) {
            isMax = true;
        } else {
            isMax = false;
        }
        return isMax;
    }

    /**
     * One entry of the images list; a plain holder with no logic.
     */
    public static class ImagesDTO implements Serializable {

        private int id;
        private int goodBuyId;
        private String imageUrl;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodBuyId() {
            return goodBuyId;
        }

        public void setGoodBuyId(int goodBuyId) {
            this.goodBuyId = goodBuyId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One item row of the detail list; unlike GroupBuyDTO, its prices are BigDecimal.
     */
    public static class DetailDTO implements Serializable {

        private int id;
        private int groupById;
        private int type;
        private String name;
        private int num;
        /**
         * Both prices start at BigDecimal.ZERO, so the getters return zero rather than null until
         * a setter replaces them; a setter can still store null.
         */
        private BigDecimal originalPrice = BigDecimal.ZERO;
        private BigDecimal price = BigDecimal.ZERO;
        private long createTime;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupById() {
            return groupById;
        }

        public void setGroupById(int groupById) {
            this.groupById = groupById;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * The deal record itself, whose prices are float while DetailDTO uses BigDecimal. Its stock
     * and limit fields are read directly by the outer class's non-DB checks, so changing their
     * meaning or type changes those results.
     */
    public static class GroupBuyDTO implements Serializable {

        private int id;
        private int storeId;
        private int groupByCategoryId;
        private String groupBuyName;
        private String groupByBrief;
        private long startTime;
        private String guaranteeService;
        /**
         * Compared against 2 in isStockEnable and isStockEqual; any other value turns the stock
         * check off.
         */
        private int stockType;
        private int stock;
        private int status;
        private float originalPrice;
        private float price;
        private double takePercent;
        /**
         * Compared against 1 in isLimitEnable and isLimitEqual; any other value turns the per-buy
         * cap off.
         */
        private int perBuyLimitType;
        private int perBuyLimit;
        private int effectiveDateType;
        private int effectiveDays;
        private String imgTextDetail;
        private String useDate;
        private String orderMessage;
        private String ruleTip;
        private String cozyTip;
        private long createTime;
        private int serveType;
        private String payType;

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

        public double getTakePercent() {
            return takePercent;
        }

        public void setTakePercent(double takePercent) {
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

        public int getServeType() {
            return serveType;
        }

        public void setServeType(int serveType) {
            this.serveType = serveType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
