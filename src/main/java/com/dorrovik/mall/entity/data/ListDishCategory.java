/*
 * Holder for a list of DishCategory entries, with a getter only.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

public class ListDishCategory {

    private List<DishCategory> items;

    public List<DishCategory> getItems() {
        return items;
    }
}
