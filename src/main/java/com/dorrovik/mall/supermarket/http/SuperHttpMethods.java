package com.dorrovik.mall.supermarket.http;

import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;
import java.util.Map;


/**
 * Client for the supermarket endpoints ({@link SuperHttpService}), with the same request chain and
 * headers as the mall HttpMethods.
 */
public class SuperHttpMethods extends BaseHttpMethods<SuperHttpService> {

    private static SuperHttpMethods sInstance;

    public static SuperHttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new SuperHttpMethods();
        }
        return sInstance;
    }

    @Override
    public Map<String, String> getHeader() {
        return HttpHeader.getHeader();
    }

    /**
     * Supermarket home components; either coordinate may be null.
     */
    public void requestSuperHome(ZSubscriber<List<Group>> subscriber, Double latitude, Double longitude) {
        request(mService.requestSuperHome(longitude, latitude), "/api/consumer/supermarket/home/component", subscriber);
    }

    public void requestRecommendProduct(int parentId, int pageNum, int pageSize, String longitude, String latitude,
                                        ZSubscriber<List<SearchProductEntity>> subscriber) {
        request(mService.requestRecommendProduct(parentId, pageNum, pageSize, longitude, latitude),
                "/api/merchant/supermarket/product/recommend", subscriber);
    }

    public void supermarketCategory(ZSubscriber<List<CategoryEntity>> subscriber) {
        request(mService.supermarketCategory(), "/api/merchant/supermarket/category/search", subscriber);
    }

    /**
     * Goods of one supermarket category (a child, or a top category), paged; storeId and
     * productName narrow them when not null.
     */
    public void supermarketProduct(int categoryId, String storeId, String productName, int pageNum, int pageSize,
                                   ZSubscriber<List<Dishes>> subscriber) {
        request(mService.supermarketProduct(categoryId, storeId, productName, pageNum, pageSize),
                "/api/merchant/supermarket/category/product", subscriber);
    }
}
