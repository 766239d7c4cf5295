/*
 * Contract a cart view implements for refreshing, select-all state and manager mode.
 */
package com.dorrovik.mall.ui.cart;

public interface ICart {
    void updateCheckAllState();

    void updateData();

    void showManagerState();

    void exitManagerState();

    boolean isSelfStore();

    void setCartView(CartView cartView);
}
