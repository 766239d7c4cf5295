package com.dorrovik.mall.supermarket.entity;

import com.dorrovik.mall.entity.SearchProductEntity;
import java.util.List;

/**
 * A supermarket "more products" page: a header and one page of products.
 */
public class SuperMoreProductEntity {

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
