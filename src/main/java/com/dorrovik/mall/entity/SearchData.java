/*
 * Collects the parameters of a product search request, starting at page 1 with 20 results per
 * page. Location, paging, sort, categories and keyword each have a plain getter and setter. The
 * complex filter can only be written through setSearchComplex, which copies the discount and
 * delivery values and turns the consumption range into boxed numbers. discountType and
 * deliveryMethod have no getters here, while the range bounds do.
 */
package com.dorrovik.mall.entity;

/**
 * Body of the in-store product search: location, paging, sort and filters.
 */
public class SearchData {

    private double longitude;
    private double latitude;
    /**
     * Pages count from 1, so a fresh object asks for the first page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /** 1 stores, 2 goods */
    private int type;
    /** 0 default, 1 price, 2 score */
    private int sortType;
    /** 1 ascending, -1 descending, 0 none */
    private int sortSeq;
    private String categoryIds;
    private String searchKey;
    /** Complex filter (SearchComplex); null ones are left out of the body. */
    private String discountType;
    private String deliveryMethod;
    private Integer minConsumer;
    private Integer maxConsumer;

    /**
     * Copies the complex filter: discount, delivery and the consumption range (0 to 0 means none).
     */
    public void setSearchComplex(com.dorrovik.mall.entity.data.SearchComplex complex) {
        // complex must not be null; a null argument throws NullPointerException on this first
        // call.
        discountType = complex.getDiscount();
        deliveryMethod = complex.getDelivery();
        // A range counts only when its maximum is positive; e.g. min 10, max 50 copies both
        // values, while min 10, max 0 leaves both bounds null.
        boolean range = complex.getMaxConsumer() > 0;
        minConsumer = range ? complex.getMinConsumer() : null;
        maxConsumer = range ? complex.getMaxConsumer() : null;
    }

    public Integer getMinConsumer() {
        return minConsumer;
    }

    public Integer getMaxConsumer() {
        return maxConsumer;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortSeq() {
        return sortSeq;
    }

    public void setSortSeq(int sortSeq) {
        this.sortSeq = sortSeq;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
