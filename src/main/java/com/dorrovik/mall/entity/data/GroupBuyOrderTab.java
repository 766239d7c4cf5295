/*
 * Tabs of the group-buy order list, each holding its display label. The labels are resolved from
 * string resources once, when the enum is first loaded. CustomApplication.getInstance must
 * therefore be ready by then, and a later change of language does not update them.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;

public enum GroupBuyOrderTab {
    ALL_ORDER(CustomApplication.getInstance().getString(R.string.all_order_short)),
    PENDING_ORDER(CustomApplication.getInstance().getString(R.string.pending_order)),
    TO_BE_RECEIVED(CustomApplication.getInstance().getString(R.string.to_be_receive)),
    TO_BE_USE(CustomApplication.getInstance().getString(R.string.group_buy_order_use)),
    TO_BE_COMMENT(CustomApplication.getInstance().getString(R.string.to_be_comment));


    String orderName;

    GroupBuyOrderTab(String orderName) {
        this.orderName = orderName;
    }

    public String getName() {
        return orderName;
    }
}
