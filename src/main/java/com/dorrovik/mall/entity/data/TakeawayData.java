/*
 * Groups one ListGoods, a list of CategoryItem banners and three ListCategory values; with only
 * getters and no setters, each field reads null until assigned.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class TakeawayData {

    private ListGoods optimizationArea;
    private List<CategoryItem> banner;
    private ListCategory category;
    private ListCategory secondCategory;
    private ListCategory mainData;

    public List<CategoryItem> getBanner() {
        return banner;
    }

    public ListCategory getCategory() {
        return category;
    }

    public ListGoods getOptimizationArea() {
        return optimizationArea;
    }

    public ListCategory getSecondCategory() {
        return secondCategory;
    }

    public ListCategory getMainData() {
        return mainData;
    }

}
