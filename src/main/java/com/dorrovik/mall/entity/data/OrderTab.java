/*
 * Lists the order tabs, each holding a display label read from string resources.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.lanriza.kit.base.BaseApplication;

public enum OrderTab {
    /**
     * Each label is resolved once, when the enum class is first initialised, so the application
     * instance must already exist and later language changes do not refresh it; this constant
     * reads through BaseApplication while the rest use CustomApplication.
     */
    ALL_ORDER(BaseApplication.getInstance().getString(R.string.all_order)),
    PENDING_ORDER(CustomApplication.getInstance().getString(R.string.pending_order)),
    TO_BE_RECEIVED(CustomApplication.getInstance().getString(R.string.to_be_receive)),
    TO_BE_USE(CustomApplication.getInstance().getString(R.string.group_buy_order_use)),
    TO_BE_COMMENT(CustomApplication.getInstance().getString(R.string.to_be_comment));

    String orderName;

    OrderTab(String orderName) {
        this.orderName = orderName;
    }

    public String getName(){
        return orderName;
    }
}
