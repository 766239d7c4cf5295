/*
 * Extends Shop with a settable list of Product entries and adds no other behaviour.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class SearchShop extends Shop {
    private List<Product> productList;

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
