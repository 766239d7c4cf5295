/*
 * Holds the app's shared shopping state in one eagerly built singleton: the local user, the
 * takeaway carts, one self-store cart, the cart being turned into an order, and cached self-store
 * categories. init starts a permanent network observer, and each connected report refetches the
 * categories and, for a logged-in user, the server cart; release stops it. The server-cart fetch
 * stores the result, saves its description, posts the combined count on CART_COUNT_UPDATE, and
 * only then forwards to the caller's subscriber. Cart edits go to the self-store cart or the
 * takeaway carts according to an isSelfStore flag.
 */
package com.dorrovik.mall.data;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.entity.CouponItem;
import com.dorrovik.mall.entity.data.CartGoodsList;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.livedatas.NetWorkData;
import com.lanriza.kit.livedatas.NetworkLiveData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.List;

/**
 * Describe:数据中间商
 */
public class DataStore {
    /**
     * Built at class load, so Me.getLocal runs the first time DataStore is touched.
     */
    private static DataStore instance = new DataStore();

    /**
     * Fires on every connectivity change while registered. Null or disconnected states are
     * ignored, and each reconnect repeats both requests.
     */
    private Observer<? super NetWorkData> netWorkObserver = new Observer<NetWorkData>() {
        @Override
        public void onChanged(NetWorkData netWork) {
            if (netWork != null && netWork.isConnect()) {
                initWithNetwork();
                Logger.d("netWorkData init");
            }
        }
    };
    private Me me;
    private NetCarts netCarts = new NetCarts();
    /**
     * Set by createOrder and kept until replaced; createOrderSuccess reads it.
     */
    private NetCart createOrderNetCart;
    /**
     * Only one self-store cart is held, and it stays null until updateSelfStoreNetCart receives a
     * non-empty list.
     */
    private NetCart selfStoreNetCart;
    private List<CouponItem> enableCouponItems;
    private List<CouponItem> disableCouponItems;
    /**
     * Null until the first successful category request; a failed request keeps the previous list.
     */
    private List<CategoryItem> selfStoreCategories;

    /**
     * Action codes 1024 to 1026; this class does not read them itself.
     */
    public static final int ACTION_LOGOUT = 1024;
    public static final int ACTION_REGISTER = 1025;
    public static final int ACTION_SET_PASSWORD = 1026;


    private DataStore() {
        this.me = Me.getLocal();
    }

    public static DataStore getInstance() {
        return instance;
    }

    public void init() {
        // observeForever has no lifecycle owner, so the observer stays registered until release
        // removes it.
        NetworkLiveData.getInstance().observeForever(netWorkObserver);
        initInBackgroundThread();
    }

    public void initWithNetwork() {
        requestSelfStoreCategories();
        requestTakeAwayServerCart(null);
    }

    /**
     * Cart callback in finished/count form: onFinish(true) then onCount(total cart count) after
     * the server cart is stored, onFinish(false) on failure.
     */
    public abstract static class OnObtainCartListener extends ZSubscriber<TakeAwayCartEntity> {
        public abstract void onFinish(boolean isSuccess);

        public abstract void onCount(int count);

        @Override
        public void accept(TakeAwayCartEntity result) throws Throwable {
            // onFinish runs before onCount. Because requestTakeAwayServerCart stores the new cart
            // before forwarding, the count is already current.
            onFinish(true);
            onCount(DataStore.getInstance().getTotalCartCount());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish(false);
        }
    }

    public void requestTakeAwayServerCart(ZSubscriber<TakeAwayCartEntity> subscriber) {
        // A logged-out user triggers no request, so the subscriber gets neither accept nor
        // onError.
        if (getInstance().getMe().isLogin()){
            HttpMethods.getInstance().getTakeAwayGoodsFromCart(getInstance().getMe().getUserId(), new ZSubscriber<TakeAwayCartEntity>() {
                @Override
                public void accept(TakeAwayCartEntity result) throws Throwable {
                    DataStore.this.getNetCarts().setNetCarts(result.getShoppingCartStoreVOList());
                    // TextUtils.isEmpty covers null, so a missing or empty description is saved as
                    // "".
                    MmkvUtil.put(Constant.CART_BOTTOM_DATA, !TextUtils.isEmpty(result.getShppingCardInfoDesc()) ? result.getShppingCardInfoDesc() : "");
                    // Posts before the caller's subscriber runs, so event listeners see the new
                    // count first.
                    LiveEventBus.get(Constant.CART_COUNT_UPDATE, Integer.class).post(DataStore.this.getTotalCartCount());
                    if (subscriber != null){
                        subscriber.accept(result);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (subscriber != null){
                        subscriber.onError(e);
                    }
                }
            });
        }
    }

    public void requestEnableCoupon(MutableLiveData<List<CouponItem>> dataItem) {
        requestEnableCoupon(new ZSubscriber<List<CouponItem>>() {
            @Override
            public void accept(List<CouponItem> result) throws Throwable {
                // setValue requires the main thread, so this relies on the subscriber being called
                // there.
                dataItem.setValue(result);
            }

        });
    }

    public void requestDisableCoupon(MutableLiveData<List<CouponItem>> dataItem) {
        requestDisableCoupon(new ZSubscriber<List<CouponItem>>() {
            @Override
            public void accept(List<CouponItem> result) throws Throwable {
                dataItem.setValue(result);
            }

        });
    }


    private void requestEnableCoupon(ZSubscriber<List<CouponItem>> subscriber) {
        HttpMethods.getInstance().requestEnableCouponList(subscriber);
    }

    private void requestDisableCoupon(ZSubscriber<List<CouponItem>> subscriber) {
        HttpMethods.getInstance().requestDisableCouponList(subscriber);
    }

    private void requestSelfStoreCategories() {
        HttpMethods.getInstance().requestSelfStoreCategories(new ZSubscriber<List<CategoryItem>>() {
            @Override
            public void accept(List<CategoryItem> result) throws Throwable {
                selfStoreCategories = result;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public void release() {
        NetworkLiveData.getInstance().removeObserver(netWorkObserver);
    }

    public Me getMe() {
        return me;
    }

    public void updateTakeAwayNetCart(List<NetCart> netCarts) {
        this.netCarts.update(netCarts);
    }

    public void updateSelfStoreNetCart(List<NetCart> netCarts) {
        // A null or empty list leaves the current self-store cart unchanged; otherwise only the
        // first entry is kept.
        if (!CodeUtil.isEmpty(netCarts)) {
            selfStoreNetCart = netCarts.get(0);
        }
    }

    public NetCarts getNetCarts() {
        return netCarts;
    }

    public NetCart getSelfStoreNetCart() {
        return selfStoreNetCart;
    }

    public void resetSelfStoreNetCart() {
        selfStoreNetCart = null;
    }

    public void resetTakeAwayNetCart() {
        netCarts.reset();
    }


    public void addOneNetCartAmount(boolean isSelfStore, long storeId, long productId) {
        // The self-store branch needs selfStoreNetCart set beforehand by updateSelfStoreNetCart.
        if (isSelfStore) {
            selfStoreNetCart.addOneNetCartAmount(storeId, productId);
        } else {
            netCarts.addOneNetCartAmount(storeId, productId);
        }
    }

    public boolean updateNetCartAmount(boolean isSelfStore, long storeId, long productId, int count) {
        if (isSelfStore) {
            return selfStoreNetCart.updateNetCartAmount(storeId, productId, count);
        } else {
            return netCarts.updateNetCartAmount(storeId, productId, count);
        }
    }

    public List<CategoryItem> getSelfStoreCategories() {
        return selfStoreCategories;
    }

    public NetCart getCreateOrderNetCart() {
        return createOrderNetCart;
    }

    public void createOrder(NetCart netCart) {
        this.createOrderNetCart = netCart;
    }

    public void createOrderSuccess(ZSubscriber<TakeAwayCartEntity> subscriber) {
        if (createOrderNetCart != null) {
            createOrderNetCart.createOrderSuccess();
        }
        // Refreshes the server cart even when no order cart was recorded.
        requestTakeAwayServerCart(subscriber);
    }

    public void createSelfStoreOrder(List<NetCart> netCart) {

    }

    /**
     * Adds the self-store count, or 0 when there is no self-store cart, to the takeaway total;
     * counts of 2 and 3 give 5.
     */
    public int getTotalCartCount() {
        return (getSelfStoreNetCart() == null ? 0 : getSelfStoreNetCart().getCount())
                + getNetCarts().getCount();
    }

    public int getCountInTakeAwayCart(long storeId, long productId) {
        // An empty cart returns 0 without a lookup.
        if (netCarts != null && !netCarts.isEmpty()) {
            return netCarts.getCountInCart(storeId, productId);
        } else {
            return 0;
        }
    }

    public CartGoodsList getSelfStoreCartGoods(long goodsId) {
        if (selfStoreNetCart != null && !selfStoreNetCart.isEmpty()) {
            return selfStoreNetCart.getProductById(goodsId);
        } else {
            return null;
        }
    }

    public CartGoodsList getTakeAwayCartGoods(long storeId, long productId) {
        if (netCarts != null && !netCarts.isEmpty()) {
            return netCarts.getGoodsInCart(storeId, productId);
        } else {
            return null;
        }
    }

    private void initInBackgroundThread() {
    }

    public void logout() {
        getMe().logout();
        // Only the takeaway carts are cleared. The self-store cart stays until
        // resetSelfStoreNetCart runs, so the count posted next still includes it.
        netCarts.logout();
        LiveEventBus.get(Constant.CART_COUNT_UPDATE, Integer.class).post(DataStore.this.getTotalCartCount());
    }
}
