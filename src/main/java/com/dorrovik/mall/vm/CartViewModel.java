package com.dorrovik.mall.vm;

import com.dorrovik.mall.entity.data.CartGoodsAmount;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanriza.kit.base.BaseViewModel;

/**
 * Publishes the cart count through two LiveEventBus channels, so other screens can update without
 * holding this view model.
 */
public class CartViewModel extends BaseViewModel {
    public void requestSelfStoreCart(boolean isVisible) {
    }

    public Observable<Integer> getCartCountLiveData() {
        // This channel carries a plain Integer count.
        return LiveEventBus.get("cart_count_update", Integer.class);
    }
    public Observable<CartGoodsAmount> getNetCartCountLiveData() {
        // This channel carries a CartGoodsAmount object under its own key, separate from the
        // Integer count above.
        return LiveEventBus.get("cart_count_update_NET", CartGoodsAmount.class);
    }


}
