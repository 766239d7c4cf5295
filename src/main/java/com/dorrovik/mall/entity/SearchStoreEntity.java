/*
 * Holds the data for one store as shown in search results: identity, contact and location details,
 * status codes, order and delivery figures, discounts, opening-time entries and a short product
 * list. Every member is a plain field with a getter and setter, with no checks, conversion or
 * derived values, so whatever is set is returned unchanged. The class and its nested product type
 * implement Serializable, so the whole object, lists included, can go through Java serialization
 * together. Numeric fields default to 0 and reference fields to null until set, so an unset type,
 * storeOrderStatus, status or storeBusinessStatus reads as 0, outside the codes listed on those
 * fields.
 */
package com.dorrovik.mall.entity;

import com.dorrovik.mall.entity.data.BusinessTimeDto;
import com.dorrovik.mall.entity.data.Discount;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes businessTimeDtos, productList, discounts and the two Object
 * fields, so it succeeds only if those lists, their elements and the Object values are
 * serializable too; otherwise writeObject throws NotSerializableException.
 */
public class SearchStoreEntity implements Serializable {
    /**
     * id
     */
    private int id;
    /**
     * Stored as a raw long; no member here reads or compares it, so its unit and meaning are set
     * by whoever fills it in.
     */
    private long busyEndTime;

    public int getShowSaleNum() {
        return showSaleNum;
    }

    public void setShowSaleNum(int showSaleNum) {
        this.showSaleNum = showSaleNum;
    }

    /**
     * Kept separate from saleNum; setting one never changes the other.
     */
    private int showSaleNum;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this store's data; null until a list is set.
     */
    public List<BusinessTimeDto> getBusinessTimeDtos() {
        return businessTimeDtos;
    }

    public void setBusinessTimeDtos(List<BusinessTimeDto> businessTimeDtos) {
        this.businessTimeDtos = businessTimeDtos;
    }

    private List<BusinessTimeDto> businessTimeDtos;


    /**
     * 1 supermarket 2 restaurant 3 Asian Restaurant 4 Milk Tea
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted, including 0 and values outside the four codes listed on the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getBusyEndTime() {
        return busyEndTime;
    }

    public void setBusyEndTime(long busyEndTime) {
        this.busyEndTime = busyEndTime;
    }

    public int getStoreOrderStatus() {
        return storeOrderStatus;
    }

    /**
     * Stores the value unchecked; 1 and 2 are the only codes listed on the field, and the default
     * is 0.
     */
    public void setStoreOrderStatus(int storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    /**
     * 商店订单状态
     * 正常 = 1,
     * 忙碌 = 2
     */
    private int storeOrderStatus;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 收藏 ID
     */
    private int favoriteId;


    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * 商户 ID
     */
    private int merchantId;

    /**
     * 商店名称
     */
    private String name;

    /**
     * 商店联系人
     */
    private String contact;

    /**
     * 联系电话1
     */
    private String phoneNum1;
    /**
     * 联系电话2
     */
    private String phoneNum2;
    /**
     * 电子邮箱
     */
    private String eMail;

    /**
     * 详细地址
     */
    private String locationDetail;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 商店状态  1 营运状态 2  关闭状态
     */
    private int status;
    /**
     * 商店主图
     */
    private String iconUrl;
    /**
     * 商店简介
     */
    private String intro;

    /**
     * Typed as Object, so it holds whatever value is put in; readers must check the runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object totalOrderNum;
    private int monthOrderNum;
    /**
     * A float, unlike the double money fields below, so it carries only about seven significant
     * digits.
     */
    private float averageConsumption;
    private double stars;
    private int saleNum;
    private int chucanTime;
    /**
     * Also typed as Object, so the same runtime type check applies before use.
     */
    private Object starTimes;
    /**
     * Set as given; nothing here keeps it consistent with status or storeOrderStatus, which are
     * separate fields.
     */
    private int storeBusinessStatus;
    /*商店营业状态最高为5看下面定义
            1. 未营业情况1: 正常营业但无配送信息，既超过商店的营业时间范围；
            2. 未营业情况2: 正常营业但无配送信息，超过7日预订单下单截止时间；
            3. 配送情况1: 非营运状态不能配送；
        4.配送情况2: 营运状态不能配送；
        5.正常营业配送正常*/
    private double userDistantce;
    private int wareHouseId;
    private long createTime;
    /**
     * 是否首单 1 是 0 不是
     */
    private int firstOrderStatus;
    /**
     * 新用户首单减免金额（基准币种）
     */
    private double firstOrderDerateAmount;

    /**
     * 起送价;
     */
    private double leastOrderCost;

    /**
     * 配送费;
     */
    private int deliverCost;

    private int posType;

    /**
     * 平均出餐时间;
     */
    private int averageChuCanTime;

    private int storeFlag;

    /**
     * Holds entries of the nested ProductListBean type at the end of this class; null until set.
     */
    private List<ProductListBean> productList;

    /**
     * 优惠活动
     */
    private List<Discount> discounts;

    /**
     * 商店标签主图 ex: 新
     */
    private String storeTagIcon;

    /**
     * 是否支持在线支付（1 支持 0 否）
     */
    private int supportOnlinePay;

    /**
     * 是否支持在线支付：Support Online Payment
     */
    private String supportOnlinePayName;

    /**
     * 是否新店
     */
    private boolean newStore;


    /**
     * Named after the eMail field with its lowercase e, so code that looks up an accessor by the
     * name getEMail will not match it.
     */
    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }


    public String getPhoneNum1() {
        return phoneNum1;
    }

    public void setPhoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
    }

    public String getPhoneNum2() {
        return phoneNum2;
    }

    public void setPhoneNum2(String phoneNum2) {
        this.phoneNum2 = phoneNum2;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Object getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(Object totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public int getMonthOrderNum() {
        return monthOrderNum;
    }

    public void setMonthOrderNum(int monthOrderNum) {
        this.monthOrderNum = monthOrderNum;
    }

    public float getAverageConsumption() {
        return averageConsumption;
    }

    public void setAverageConsumption(float averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    public double getStars() {
        return stars;
    }

    public void setStars(double stars) {
        this.stars = stars;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getChucanTime() {
        return chucanTime;
    }

    public void setChucanTime(int chucanTime) {
        this.chucanTime = chucanTime;
    }

    public Object getStarTimes() {
        return starTimes;
    }

    public void setStarTimes(Object starTimes) {
        this.starTimes = starTimes;
    }

    public int getStoreBusinessStatus() {
        return storeBusinessStatus;
    }

    public void setStoreBusinessStatus(int storeBusinessStatus) {
        this.storeBusinessStatus = storeBusinessStatus;
    }

    /**
     * Distance is not computed here from latitude and longitude; it is whatever value was last
     * set.
     */
    public double getUserDistantce() {
        return userDistantce;
    }

    public void setUserDistantce(double userDistantce) {
        this.userDistantce = userDistantce;
    }

    public int getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(int wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFirstOrderStatus() {
        return firstOrderStatus;
    }

    public void setFirstOrderStatus(int firstOrderStatus) {
        this.firstOrderStatus = firstOrderStatus;
    }

    public double getFirstOrderDerateAmount() {
        return firstOrderDerateAmount;
    }

    /**
     * Stored apart from firstOrderStatus; nothing here zeroes this amount when firstOrderStatus is
     * 0.
     */
    public void setFirstOrderDerateAmount(double firstOrderDerateAmount) {
        this.firstOrderDerateAmount = firstOrderDerateAmount;
    }

    public double getLeastOrderCost() {
        return leastOrderCost;
    }

    public void setLeastOrderCost(double leastOrderCost) {
        this.leastOrderCost = leastOrderCost;
    }

    public int getDeliverCost() {
        return deliverCost;
    }

    /**
     * Takes an int, unlike setLeastOrderCost's double, so only whole amounts can be stored.
     */
    public void setDeliverCost(int deliverCost) {
        this.deliverCost = deliverCost;
    }

    public int getPosType() {
        return posType;
    }

    public void setPosType(int posType) {
        this.posType = posType;
    }

    public int getAverageChuCanTime() {
        return averageChuCanTime;
    }

    public void setAverageChuCanTime(int averageChuCanTime) {
        this.averageChuCanTime = averageChuCanTime;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(int storeFlag) {
        this.storeFlag = storeFlag;
    }

    /**
     * Returns the live list, as do getDiscounts and getBusinessTimeDtos; callers that sort or
     * filter it for display change this store's data.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public String getStoreTagIcon() {
        return storeTagIcon;
    }

    public void setStoreTagIcon(String storeTagIcon) {
        this.storeTagIcon = storeTagIcon;
    }

    public int getSupportOnlinePay() {
        return supportOnlinePay;
    }

    /**
     * Does not update supportOnlinePayName; the flag and its display text are set independently
     * and can disagree.
     */
    public void setSupportOnlinePay(int supportOnlinePay) {
        this.supportOnlinePay = supportOnlinePay;
    }

    public String getSupportOnlinePayName() {
        return supportOnlinePayName;
    }

    public void setSupportOnlinePayName(String supportOnlinePayName) {
        this.supportOnlinePayName = supportOnlinePayName;
    }


    /**
     * newStore is a boolean, so the accessor uses the is prefix that JavaBeans naming expects for
     * booleans.
     */
    public boolean isNewStore() {
        return newStore;
    }

    public void setNewStore(boolean newStore) {
        this.newStore = newStore;
    }


    /**
     * Static, so an instance can be created without an enclosing SearchStoreEntity and serializing
     * it pulls in no outer object; Serializable, as serializing the outer productList requires.
     */
    public static class ProductListBean implements Serializable {
        /**
         * id : 1
         * name : Coca 可樂
         * description :
         * lowestPrice : 5.0
         * status : 2
         * supermarketCategoryId : 1
         */

        private int id;
        private String name;
        private String description;
        private String iconUrl;
        /**
         * A double, so decimal prices are held as binary approximations.
         */
        private double lowestPrice;
        private int status;
        private int supermarketCategoryId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public double getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(double lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSupermarketCategoryId() {
            return supermarketCategoryId;
        }

        public void setSupermarketCategoryId(int supermarketCategoryId) {
            this.supermarketCategoryId = supermarketCategoryId;
        }
    }
}
