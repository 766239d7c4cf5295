/*
 * Stays alive across page loads and filter changes, so its fields are updated one by one rather
 * than rebuilt. The two reset methods clear the paging, sort and filter state but leave the query
 * itself in place. reset also clears the categories, and resetwithoutCategoryIds keeps them.
 */
package com.dorrovik.mall.entity;

/**
 * Query of the takeaway keyword/category search: location, paging, sort and the complex
 * filter. Strings and boxed numbers stay null when unset, so the request leaves them out.
 */
public class SearchEntity {

    private String keyword;
    private String storeId;
    /**
     * Coordinates are stored as strings, set either together through setLatLon or one at a time.
     */
    private String latitude;
    private String longitude;
    /**
     * Paging starts at 1 with 20 results per page; pageSize survives both resets, so a changed
     * page size sticks.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int sortType;
    private String categoryIds;
    private String discountType;
    private String deliveryMethod;
    /**
     * The bounds are boxed Floats so that "no bound" is null. The setters take a primitive float,
     * so once a bound is set, only a reset can make it null again.
     */
    private Float minConsumer;
    private Float maxConsumer;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public Float getMinConsumer() {
        return minConsumer;
    }

    public Float getMaxConsumer() {
        return maxConsumer;
    }

    public void setMinConsumer(float minConsumer) {
        this.minConsumer = minConsumer;
    }

    public void setMaxConsumer(float maxConsumer) {
        this.maxConsumer = maxConsumer;
    }

    public void setLatLon(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Back to page 1 with no sort, categories or filters. Keyword, store, location and page size
     * are kept.
     */
    public void reset() {
        // The shared reset runs first, and clearing categoryIds afterwards is the only thing that
        // sets reset apart from resetwithoutCategoryIds.
        resetwithoutCategoryIds();
        categoryIds = null;
    }

    /**
     * Like reset, but keeps the chosen categories (a category page searches inside them).
     */
    public void resetwithoutCategoryIds() {
        // Returning to page 1 matters because keeping the old page number after a filter change
        // would ask for a later page of the new results, e.g. page 4 instead of 1.
        pageNum = 1;
        sortType = 0;
        discountType = null;
        deliveryMethod = null;
        minConsumer = null;
        maxConsumer = null;
    }
}
