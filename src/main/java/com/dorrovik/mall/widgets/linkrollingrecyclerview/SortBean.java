package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import java.io.Serializable;

/**
 * Placeholder type of the linked category screens. AllDishesFragment and AllTravelShopFragment
 * declare a field of it but never read or fill it; the left list uses LeftSort and the right list
 * DeliveredGoods.
 */
public class SortBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public SortBean() {
    }
}
