/*
 * Keeps the cart badge in step with the server: requestSelfStoreCart replaces DataStore's
 * self-store net cart with the server's copy, then posts the total count on the LiveEventBus
 * channel that getCartCountLiveData returns. getNetCartCountLiveData exposes a second channel that
 * carries CartGoodsAmount.
 */
package com.dorrovik.mall.vm;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartGoodsAmount;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

public class CartViewModel extends BaseViewModel {
    /**
     * Fetches the self-store cart (GET viewVersion1, type 2) into DataStore and posts the cart
     * count, which redraws the cart views. A guest has no server cart.
     */
    public void requestSelfStoreCart(boolean isVisible) {
        DataStore store = DataStore.getInstance();
        // A guest returns before any request, so nothing is posted and count observers keep their
        // last value.
        if (!store.getMe().isLogin()) {
            return;
        }
        HttpMethods.getInstance().getSelfStoreGoodsFromCart(store.getMe().getUserId(), new ZSubscriber<TakeAwayCartEntity>() {
            @Override
            public void accept(TakeAwayCartEntity result) {
                // The reset runs before the update, so the count posted next comes only from this
                // response.
                store.resetSelfStoreNetCart();
                store.updateSelfStoreNetCart(result.getShoppingCartStoreVOList());
                getCartCountLiveData().post(store.getTotalCartCount());
            }
        });
    }

    /**
     * LiveEventBus hands back the same stream for the same key, so these key strings must match
     * every other poster or observer.
     */
    public Observable<Integer> getCartCountLiveData() {
        return LiveEventBus.get("cart_count_update", Integer.class);
    }
    public Observable<CartGoodsAmount> getNetCartCountLiveData() {
        return LiveEventBus.get("cart_count_update_NET", CartGoodsAmount.class);
    }


}
