/*
 * Read-only result for one store found by the search, holding two lists that share the
 * GroupBuysDTO element type: groupBuys and purcharses. Neither class is Serializable, and the
 * lists are handed out by reference, so changes made through a getter reach this bean.
 */
package com.dorrovik.mall.groupbuy.entity;

import java.util.List;

/**
 * A store found by the group-buy search, with its group buys and purchases.
 */
public class GBSearchBean {

    private int id;
    private String name;
    private String iconUrl;
    /**
     * Rating as a float, 0.0 when unset.
     */
    private float stars;
    private double averageConsumption;
    private String intro;
    private double latitude;
    private double longitude;
    private List<GroupBuysDTO> groupBuys;
    /**
     * Uses the same element type as groupBuys; the type field of each element tells the two kinds
     * apart.
     */
    private List<GroupBuysDTO> purcharses;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public float getStars() {
        return stars;
    }

    public double getAverageConsumption() {
        return averageConsumption;
    }

    public String getIntro() {
        return intro;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<GroupBuysDTO> getGroupBuys() {
        return groupBuys;
    }

    public List<GroupBuysDTO> getPurcharses() {
        return purcharses;
    }

    /**
     * A group buy or purchase of the store.
     */
    public static class GroupBuysDTO {

        private int id;
        /** 1 group buy, otherwise a reservation */
        private int type;
        private String groupBuyName;
        /**
         * price and originalPrice are doubles that read 0.0 when unset.
         */
        private double price;
        private double originalPrice;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getGroupBuyName() {
            return groupBuyName;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }
    }
}
