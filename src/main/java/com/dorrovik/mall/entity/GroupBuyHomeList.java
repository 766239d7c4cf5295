package com.dorrovik.mall.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A store card of the group-buy home list with its first group buys and purchases.
 */
public class GroupBuyHomeList {

    private String storeId;
    private String storeName;
    private String storePic;
    private double storeStar;
    /** spend per person */
    private double averageMount;
    private String intro;
    private BigDecimal latitude;
    private BigDecimal longitude;
    private List<GroupBuyList> groupBuyVOList;
    private List<GroupBuyList> purcharseList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public double getStoreStar() {
        return storeStar;
    }

    public double getAverageMount() {
        return averageMount;
    }

    public String getIntro() {
        return intro;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public List<GroupBuyList> getGroupBuyVOList() {
        return groupBuyVOList;
    }

    public List<GroupBuyList> getPurcharseList() {
        return purcharseList;
    }

    /**
     * One group buy (type 1) or purchase (other types) of the store.
     */
    public static class GroupBuyList {

        private long groupBuyId;
        private String groupBuyName;
        private int type;
        private BigDecimal price;
        private double orignalPrice;

        public long getGroupBuyId() {
            return groupBuyId;
        }

        public String getGroupBuyName() {
            return groupBuyName;
        }

        public int getType() {
            return type;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public double getOrignalPrice() {
            return orignalPrice;
        }
    }
}
