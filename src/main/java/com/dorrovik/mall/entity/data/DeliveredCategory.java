/*
 * Holds one category of a shop menu with its product list. id, name and productList have setters
 * and can be replaced after parsing. isRequired has only a getter, so the required flag always
 * keeps the value it was parsed with.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

/**
 * A shop menu category with its products. isRequired 1 marks a category the order must contain.
 */
public class DeliveredCategory {

    private long id;
    private String name;
    private int isRequired;
    private List<DeliveredGoods> productList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public List<DeliveredGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<DeliveredGoods> productList) {
        this.productList = productList;
    }
}
