/*
 * Holds one store's data as a mutable bean: contact details, location, rating and order counts,
 * int status and feature codes, and lists of pictures, opening hours, discounts, delivery options
 * and menus. Most members are plain getters and setters over a field. The few computed methods
 * read the delivers, businessTimeDtos and storeMenuDtoList lists and fall back to fixed values
 * when a list is missing or empty, and getPhone chooses between the two phone fields. Equality and
 * hashing use only id, so two Shop objects with the same id match in sets and maps whatever their
 * other fields hold. The nested StoreMenuDto and Product classes carry menu-entry and product
 * fields.
 */
package com.dorrovik.mall.entity.data;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovik.mall.R;
import com.lanriza.kit.utils.CodeUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization of a Shop writes every non-transient field, including the lists, so each
 * element placed in those lists must itself be serializable or writing the object fails with
 * NotSerializableException.
 */
public class Shop implements Serializable {

    /**
     * The only field that equals and hashCode read; changing it while the Shop is a HashMap key or
     * HashSet member leaves it stored under the old hash, so lookups miss it.
     */
    private long id;
    private long userId;
    private long merchantId;
    private String name;
    private String contact;
    private String phoneNum1;
    private String phoneNum2;
    private String storeDetailPhone;
    /**
     * Declared as java.lang.String, the same type as the other String fields; its accessors are
     * named geteMail and seteMail.
     */
    private java.lang.String eMail;
    private int status;
    private String orderStatus;
    private String iconUrl;
    private String backgroundUrl;
    private String intro;
    private String locationDetail;
    /**
     * Unset primitive fields like these keep Java's default of 0, so a shop with no coordinates
     * reads as 0.0, 0.0 and cannot be told apart from one placed at that point.
     */
    private double latitude;
    private double longitude;
    private int totalOrderNum;
    private int monthOrderNum;
    private float averageConsumption;
    private float stars;
    private long starTimes;
    private int selfPickupStatus;
    private int takeOutStatus;
    private int firstOrderStatus;
    private float firstOrderDerateAmount;
    /**
     * List fields start null and are never created here; each getter hands back the same list
     * object, so a caller that edits a returned list changes this Shop too.
     */
    private List<String> interiorPics;
    private List<String> externalPics;
    /**
     * Only the first element is read by getBusinessTime; later entries reach callers only through
     * the getters.
     */
    private List<BusinessTimeDto> businessTimeDtos;
    private List<Discount> discounts;
    /**
     * Order matters here: getDeliveryCost and getMinDeliveryAmount read only the first Deliver,
     * and getDeliver uses the first one as its fallback when no entry reports isDefault.
     */
    private List<Deliver> delivers;
    /**
     * Indices returned by isMenuIndexLarge are positions in this list, so reordering it changes
     * what those indices point to.
     */
    private List<StoreMenuDto> storeMenuDtoList;
    private int commentNum;
    private long favoriteId;
    private long favoriteStatus;
    private long averageChuCanTime;
    private int storeFlag;
    private String notice;
    private float leastOrderCost;
    private int countryNo;
    private String currencyName;

    private int storeOrderStatus;
    private int storeBusinessStatus;

    private String merchantHuangXinId;
    private int type;

    public List<StoreMenuDto> getStoreMenuDtoList() {
        return storeMenuDtoList;
    }
    private int showSaleNum;

    public void setStoreMenuDtoList(List<StoreMenuDto> storeMenuDtoList) {
        this.storeMenuDtoList = storeMenuDtoList;
    }

    public int getShowSaleNum() {
        return showSaleNum;
    }

    public void setShowSaleNum(int showSaleNum) {
        this.showSaleNum = showSaleNum;
    }
    /**
     * Stored as a raw long with no conversion in this class, so whatever unit the setter was given
     * is kept unchanged.
     */
    private long busyEndTime;

    public long getBusyEndTime() {
        return busyEndTime;
    }

    public void setBusyEndTime(long busyEndTime) {
        this.busyEndTime = busyEndTime;
    }

    public int getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public void setStoreOrderStatus(int storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    public int getStoreBusinessStatus() {
        return storeBusinessStatus;
    }

    public void setStoreBusinessStatus(int storeBusinessStatus) {
        this.storeBusinessStatus = storeBusinessStatus;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhoneNum1() {
        return phoneNum1;
    }

    public String getPhoneNum2() {
        return phoneNum2;
    }

    public java.lang.String geteMail() {
        return eMail;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public int getMonthOrderNum() {
        return monthOrderNum;
    }

    public float getAverageConsumption() {
        return averageConsumption;
    }

    public float getStars() {
        return stars;
    }

    public long getStarTimes() {
        return starTimes;
    }

    public int getSelfPickupStatus() {
        return selfPickupStatus;
    }

    public int getTakeOutStatus() {
        return takeOutStatus;
    }

    public int getFirstOrderStatus() {
        return firstOrderStatus;
    }

    public float getFirstOrderDerateAmount() {
        return firstOrderDerateAmount;
    }

    public List<String> getInteriorPics() {
        return interiorPics;
    }

    public List<String> getExternalPics() {
        return externalPics;
    }

    public List<BusinessTimeDto> getBusinessTimeDtos() {
        return businessTimeDtos;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public List<Deliver> getDelivers() {
        return delivers;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public long getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(long favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public long getAverageChuCanTime() {
        return averageChuCanTime;
    }

    public void setAverageChuCanTime(long averageChuCanTime) {
        this.averageChuCanTime = averageChuCanTime;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(int storeFlag) {
        this.storeFlag = storeFlag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
    }

    public void setPhoneNum2(String phoneNum2) {
        this.phoneNum2 = phoneNum2;
    }

    public String getStoreDetailPhone() {
        return storeDetailPhone;
    }

    public void setStoreDetailPhone(String storeDetailPhone) {
        this.storeDetailPhone = storeDetailPhone;
    }

    public void seteMail(java.lang.String eMail) {
        this.eMail = eMail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public void setMonthOrderNum(int monthOrderNum) {
        this.monthOrderNum = monthOrderNum;
    }

    public void setAverageConsumption(float averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public void setStarTimes(long starTimes) {
        this.starTimes = starTimes;
    }

    public void setSelfPickupStatus(int selfPickupStatus) {
        this.selfPickupStatus = selfPickupStatus;
    }

    public void setTakeOutStatus(int takeOutStatus) {
        this.takeOutStatus = takeOutStatus;
    }

    public void setFirstOrderStatus(int firstOrderStatus) {
        this.firstOrderStatus = firstOrderStatus;
    }

    public void setFirstOrderDerateAmount(float firstOrderDerateAmount) {
        this.firstOrderDerateAmount = firstOrderDerateAmount;
    }

    public void setInteriorPics(List<String> interiorPics) {
        this.interiorPics = interiorPics;
    }

    public void setExternalPics(List<String> externalPics) {
        this.externalPics = externalPics;
    }

    public void setBusinessTimeDtos(List<BusinessTimeDto> businessTimeDtos) {
        this.businessTimeDtos = businessTimeDtos;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public void setDelivers(List<Deliver> delivers) {
        this.delivers = delivers;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setLeastOrderCost(float leastOrderCost) {
        this.leastOrderCost = leastOrderCost;
    }
    public int getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(int countryNo) {
        this.countryNo = countryNo;
    }

    private int deliverMethod;
    private int discountCouponStatus;
    private int diliverAccountStatus;

    public int getDeliverMethod() {
        return deliverMethod;
    }

    public void setDeliverMethod(int deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public int getDiscountCouponStatus() {
        return discountCouponStatus;
    }

    public void setDiscountCouponStatus(int discountCouponStatus) {
        this.discountCouponStatus = discountCouponStatus;
    }

    public int getDiliverAccountStatus() {
        return diliverAccountStatus;
    }

    public void setDiliverAccountStatus(int diliverAccountStatus) {
        this.diliverAccountStatus = diliverAccountStatus;
    }

    private int tableWare;

    public int getTableWare() {
        return tableWare;
    }

    public void setTableWare(int tableWare) {
        this.tableWare = tableWare;
    }

    private int automaticTakeOrder;

    public int getAutomaticTakeOrder() {
        return automaticTakeOrder;
    }

    public void setAutomaticTakeOrder(int automaticTakeOrder) {
        this.automaticTakeOrder = automaticTakeOrder;
    }

    private String dutyParagraph;
    /**
     * Separate from leastOrderCost and from getMinDeliveryAmount, which reads the first Deliver;
     * nothing in this class keeps the three in step.
     */
    private double minAmount;

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    private int storeCommentNum;
    /**
     * The element type is a wildcard, so callers get Object elements and must cast to whatever
     * type was stored.
     */
    private List<?> storeQualificationsDtoList;

    public int getStoreCommentNum() {
        return storeCommentNum;
    }

    public void setStoreCommentNum(int storeCommentNum) {
        this.storeCommentNum = storeCommentNum;
    }

    public List<?> getStoreQualificationsDtoList() {
        return storeQualificationsDtoList;
    }

    public void setStoreQualificationsDtoList(List<?> storeQualificationsDtoList) {
        this.storeQualificationsDtoList = storeQualificationsDtoList;
    }

    private String supportOnlinePayName;

    private int supportOnlinePay;

    public String getSupportOnlinePayName() {
        return supportOnlinePayName;
    }

    public void setSupportOnlinePayName(String supportOnlinePayName) {
        this.supportOnlinePayName = supportOnlinePayName;
    }

    public int getSupportOnlinePay() {
        return supportOnlinePay;
    }

    public void setSupportOnlinePay(int supportOnlinePay) {
        this.supportOnlinePay = supportOnlinePay;
    }

    public String getNotice() {
        return notice;
    }

    private String imUserId;

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public float getLeastOrderCost() {
        return leastOrderCost;
    }

    public String getMerchantHuangXinId() {
        return merchantHuangXinId;
    }

    public void setMerchantHuangXinId(String merchantHuangXinId) {
        this.merchantHuangXinId = merchantHuangXinId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A boolean, so its getter follows the isX naming as isNewStore rather than getNewStore.
     */
    private boolean newStore;

    public boolean isNewStore() {
        return newStore;
    }

    public void setNewStore(boolean newStore) {
        this.newStore = newStore;
    }

    /**
     * Two shops are equal exactly when their ids match; names, lists and status fields are
     * ignored, so a newer copy with the same id counts as a duplicate of the old one. Shops whose
     * id was never set both hold 0 and so compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a Shop subclass
        // never equals a plain Shop, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        Shop shop = (Shop) o;
        return id == shop.id;
    }

    /**
     * Hashes only id so that it agrees with equals; any two shops that equal each other get the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Returns the cost of the first Deliver only, or 0 when CodeUtil.isEmpty reports the list as
     * empty; other entries, including one marked default, are not consulted.
     */
    public float getDeliveryCost(){
        if(!CodeUtil.isEmpty(delivers)){
            return delivers.get(0).getDeliverCost();
        }
        return 0;
    }

    /**
     * Same pattern as getDeliveryCost: the first Deliver's minimum amount, or 0 with no delivery
     * entries. It does not read the minAmount or leastOrderCost fields.
     */
    public float getMinDeliveryAmount(){
        if(!CodeUtil.isEmpty(delivers)){
            return delivers.get(0).getMinAmount();
        }
        return 0;
    }

    /**
     * Returns a display label for the delivery method: the first Deliver whose isDefault is true,
     * else the first entry, else a string resource when there are no entries. The Context is
     * needed to resolve those strings.
     */
    public String getDeliver(Context context){
        if (!CodeUtil.isEmpty(delivers)) {
            int size = delivers.size();
            // Scans in list order and stops at the first default; with entries A (not default), B
            // (default) and C (default), the label comes from B.
            for (int i = 0; i< size; i++){
                Deliver deliver = delivers.get(i);
                if (deliver.isDefault()){
                    return deliver.getDeliverMethodValue(context);
                }
            }
            // Reached only when no entry is marked default, so list order alone decides the label.
            return delivers.get(0).getDeliverMethodValue(context);
        }else {
            //默认值
            return context.getString(R.string.deliver_by_platform);
        }
    }

    /**
     * Builds a start-end string from the first BusinessTimeDto's first time pair only; a
     * startTime1 of 9:00 and an endTime1 of 21:30 give 9:00-21:30. String.format renders a null
     * part as the text null.
     */
    public String getBusinessTime(){
        if(!CodeUtil.isEmpty(businessTimeDtos)){
            BusinessTimeDto businessTimeDto = businessTimeDtos.get(0);
            return String.format("%s-%s",businessTimeDto.getStartTime1(),businessTimeDto.getEndTime1());
        }
        // Fixed text returned when CodeUtil.isEmpty reports no opening-hours entries; it is not
        // taken from any resource, so it is the same in every locale.
        return "8:00-20:00";
    }

    /**
     * Returns the same list object as getBusinessTimeDtos, with no copy or fallback.
     */
    public List<BusinessTimeDto> getBusinessTimeList(){
        return businessTimeDtos;
    }


    /**
     * Picks the first non-empty of phoneNum1 and phoneNum2, where TextUtils.isEmpty counts both
     * null and a zero-length string as empty; storeDetailPhone is not consulted. With phoneNum1
     * empty and phoneNum2 set, phoneNum2 is returned.
     */
    public String getPhone(){
        if(!TextUtils.isEmpty(phoneNum1)){
            return phoneNum1;
        }else if(!TextUtils.isEmpty(phoneNum2)){
            return phoneNum2;
        }else {
            // Callers must handle null here, which comes back when both phone fields are null or
            // empty.
            return null;
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing Shop and is
     * created through one, as in shop.new StoreMenuDto(); serializing an entry therefore also
     * writes that Shop.
     */
    public class StoreMenuDto implements Serializable{

        private int isRequired;

        public int getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(int isRequired) {
            this.isRequired = isRequired;
        }
        /**
         * An int, while isMenuIndexLarge takes a long typeId; the comparison widens this id to
         * long, so any int value can match.
         */
        private int id;
        private String name;
        private String iconUrl;
        private int storeId;
        private int isShow;
        private int sort;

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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Lists every field except isRequired, which is declared separately above and left out of
         * the text.
         */
        @Override
        public String toString() {
            return "StoreMenuDto{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", storeId=" + storeId +
                    ", isShow=" + isShow +
                    ", sort=" + sort +
                    '}';
        }
    }
    /**
     * Finds the position of the menu whose id equals typeId in storeMenuDtoList; with menu ids 5,
     * 9 and 12, a typeId of 9 gives 1 and a typeId of 40 gives 2.
     */
    public int isMenuIndexLarge(long typeId){

        // A typeId of 0, a null list or an empty list all return 0 before any search, so typeId 0
        // maps to index 0 wherever a menu with id 0 sits.
        if(0 == typeId || null == storeMenuDtoList||0== storeMenuDtoList.size()){
            return 0;
        }
        // Returns the first match, so if two menus share an id the earlier position wins.
        for (int i = 0; i < storeMenuDtoList.size(); i++) {
            if(storeMenuDtoList.get(i).getId() == typeId){
                return i;
            }
        }
        // an unknown menu id falls back to the last menu
        return storeMenuDtoList.size() - 1;
    }

    /**
     * Another non-static inner class bound to an enclosing Shop; unlike StoreMenuDto it does not
     * implement Serializable.
     */
    public class Product {
        /**
         * The price is kept as a String, so any number formatting or currency text is whatever was
         * set, with no parsing here.
         */
        private String lowestPrice;
        private String name;
        private String description;
        private int id;
        private String iconUrl;
        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
        public String getLowestPrice() {
            return lowestPrice;
        }
        public String getName() {
            return name;
        }
        public String getDescription() {
            return description;
        }
        public int getId() {
            return id;
        }
        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * Currency text stored as given; the amount getters in this class return bare numbers without
     * it.
     */
    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
}
