/*
 * Receives events from the search options UI: category selection, category list updates, sort
 * choice and dismissal must be implemented, while shop/goods switching, price sort type and
 * complex search settings default to doing nothing.
 */
package com.dorrovik.mall.widgets;

import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.SearchComplex;

import java.util.List;

public interface ISearchOptionsOptListener {

    void selectCategories(List<ContentData> selected);

    void updateCategories(List<ContentData> valueList);

    void selectSort(SearchSort sort);

    void dismiss();

    default void switchTypeBetweenShopGoods(int type){

    }

    default void sortPriceType(int type){

    }
    default void setSearchComplex(SearchComplex searchComplex){

    }



}
