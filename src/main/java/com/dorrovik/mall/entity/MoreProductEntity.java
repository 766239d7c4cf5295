package com.dorrovik.mall.entity;

import java.util.List;

/**
 * A "more products" page: a header (background, title, subtitle) and one page of products.
 */
public class MoreProductEntity {

    private String backgroundUrl;
    private String title;
    private String subTitle;
    private List<SearchProductEntity> productList;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<SearchProductEntity> getProductList() {
        return productList;
    }
}
