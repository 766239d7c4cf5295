package com.dorrovik.mall.entity.data;

/**
 * The latest running order shown on the home page: its id, status, expected time and rider
 * distance.
 */
public class OrderStatusFollow {

    private long id;
    private int status;
    private long expectTime;
    private String distance;
    private String storeImg;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getStoreImg() {
        return storeImg;
    }
}
