/*
 * Pairs a list of RecommendShop entries with a list of Advert entries; with only getters, both
 * lists read null until assigned.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ShopByMenu {

    private List<RecommendShop> storeInfoDtoList;
    private List<Advert> advertisementInfoVOList;

    public List<RecommendShop> getStoreInfoDtoList() {
        return storeInfoDtoList;
    }

    public List<Advert> getAdvertisementInfoVOList() {
        return advertisementInfoVOList;
    }

}
