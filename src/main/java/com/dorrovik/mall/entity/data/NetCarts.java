/*
 * Keeps the shopping cart in memory, grouped by store id, and mirrors local changes to the server.
 * Local edits change goods in place, then syncToServer walks every store: it gathers deleted ids
 * into one delete request, sends an add request for goods that have no server id yet, and queues
 * quantity updates in waitingUpdateCartItem. updateRunnable, run on the main-thread Handler,
 * drains that queue one request every 50 ms, and holds back while any queued goods still waits for
 * the id of a pending add. Add responses fill in those ids and clear addingCartItem, and a failed
 * add rolls the goods back out of the cart.
 */
package com.dorrovik.mall.entity.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrovik.mall.data.Constant;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.vm.CartViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetCarts {

    /**
     * Store id to that store's cart; LinkedHashMap keeps insertion order for getCartList and for
     * every loop below. setNetCarts and update replace its contents, and reset sets it to null,
     * which isEmpty, addOneNetCartAmount and updateNetCartAmount check for.
     */
    private Map<Long, NetCart> cartListMap = new LinkedHashMap<>();
    /**
     * Pending quantity updates. The key is the cart id, or the negated sku id when the goods has
     * no id yet, so keys of 0 or below mark goods still waiting for an add. Example: sku 88 with
     * no id is stored under -88. When its add returns id 501, the key stays -88 but the goods now
     * carries id 501, and the update is sent with 501.
     */
    Map<Long, CartGoods> waitingUpdateCartItem = new HashMap<>();
    /**
     * Goods whose add request is in flight, compared by reference, so CartGoods equals and
     * hashCode play no part. syncToServer uses add() returning false to avoid sending a second add
     * for the same object.
     */
    private final Set<CartGoods> addingCartItem = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Main-looper handler; every run of updateRunnable and every removal of a sent entry happens
     * on the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 50 ms after each queued update, and removeCallbacks runs first each time. Several
     * quantity changes within 50 ms therefore lead to a single run.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // With an empty queue the zip below has nothing to emit, so the run ends without a
            // request.
            if (waitingUpdateCartItem.size() == 0) {
                mHandler.removeCallbacks(updateRunnable);
            }
            // 新加入的商品还没有拿到 id 时，延后再同步数量
            for (Map.Entry entry : waitingUpdateCartItem.entrySet()) {
                // An entry keyed 0 or below is an item whose add request has not returned an id yet.
                // Sending waits for it, and the check repeats every 50 ms until
                // requestAddToServerTakeAwayCart sets its id.
                if (((Long) entry.getKey()) <= 0 && ((CartGoods) entry.getValue()).getId() == 0) {
                    mHandler.removeCallbacks(updateRunnable);
                    mHandler.postDelayed(updateRunnable, 50);
                    return;
                }
            }

            // zip pairs each element of a snapshot copy with one interval tick, so requests are
            // spaced 50 ms apart. Example: three pending goods are sent at about 50, 100 and 150
            // ms. Observable.interval ticks on RxJava's computation scheduler, so the zipper and
            // subscriber run off the main thread. That is why removal is posted back to mHandler,
            // and why the snapshot, not the live map, is iterated.
            Observable.zip(Observable.fromIterable(new ArrayList<>(waitingUpdateCartItem.values())),
                    Observable.interval(50, TimeUnit.MILLISECONDS),
                    (goods, aLong) -> {
                        // An item with a quantity of 0 is not sent, but the item is still emitted,
                        // so its entry is removed.
                        if (goods.getQuantity() > 0) {
                            Logger.d("请求更新购物车数量：%s-%d", goods.getProductName(), goods.getQuantity());
                            // isSelfStore was set by requestUpdateToServerTakeAwayCart, whose
                            // callers in this class all pass false.
                            HttpMethods.getInstance().updateAmountInCart(goods.isSelfStore(), goods.getId(), goods.getProductSkuId(), goods.getQuantity(), new ZSubscriber<CartGoodsAmount>() {
                                @Override
                                public void accept(CartGoodsAmount cartGoodsAmount) throws Throwable {
                                    goods.setSynced();
                                    LiveEventBus.get("cart_count_update_NET", CartGoodsAmount.class).post(cartGoodsAmount);
                                    Logger.d("更新购物车数量：%d-%d成功", cartGoodsAmount.getId(), cartGoodsAmount.getQuantity());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Logger.e("更新购物车数量失败:%s", e.getMessage());
                                    // No retry is done here, because onRetry is empty. A failed
                                    // update instead calls DataStore.requestTakeAwayServerCart
                                    // with a null callback.
                                    DataStore.getInstance().requestTakeAwayServerCart(null);
                                }

                                @Override
                                protected void onRetry() {

                                }
                            });
                        }
                        // The returned goods becomes the emitted value, which the subscriber uses
                        // to find the map entry by reference.
                        return goods;

                    }
            ).subscribe(o -> mHandler.post(() -> {
                // The entry holding the emitted item is removed on the main thread once its request
                // has been issued, whether or not the server has answered.
                Iterator<CartGoods> iterator = waitingUpdateCartItem.values().iterator();
                while (iterator.hasNext()) {
                    // The match is by object identity, and the loop stops at the first entry
                    // holding that object.
                    if (iterator.next() == o) {
                        iterator.remove();
                        break;
                    }
                }
            }));
        }
    };


    /**
     * Replaces the cart with a server list. Empty stores are removed from the caller's own list,
     * and i-- keeps the index on the element that shifts into the freed slot. Example: [A(empty),
     * B] removes A, i goes to -1 and then 0, and B is checked. If two stores share an id, the
     * later one wins in the map.
     */
    public void setNetCarts(List<NetCart> netCartList) {
        // 去掉空 商店
        for (int i = 0; i < netCartList.size(); i++) {
            NetCart cart = netCartList.get(i);
            if (CodeUtil.isEmpty(cart.getProductList())) {
                netCartList.remove(cart);
                i--;
            }
        }
        cartListMap.clear();
        for (NetCart cart : netCartList) {
            cart.initCheckState();
            cartListMap.put(cart.getStoreId(), cart);
        }
    }

    /**
     * Same filtering and replacement as setNetCarts, except that initCheckState runs only after
     * every store has been put in the map.
     */
    public void update(List<NetCart> netCartList) {
        // 去掉空 商店
        for (int i = 0; i < netCartList.size(); i++) {
            NetCart cart = netCartList.get(i);
            if (CodeUtil.isEmpty(cart.getProductList())) {
                netCartList.remove(cart);
                i--;
            }
        }

        cartListMap.clear();
        for (NetCart cart : netCartList) {
            cartListMap.put(cart.getStoreId(), cart);
        }
        for (NetCart cart : netCartList) {
            cart.initCheckState();
        }
    }


    /**
     * Sum of NetCart.getCount over all stores, or 0 with no stores; syncToServer and add responses
     * post this value as the cart count.
     */
    public int getCount() {
        int count = 0;
        if (CodeUtil.isEmpty(cartListMap.values())) {
            return count;
        }
        for (NetCart cart : cartListMap.values()) {
            count += cart.getCount();
        }
        return count;
    }
    /**
     * Counts only stores whose type is 1. A store created locally by addToTakeAwayCart gets its
     * type only when the shop-detail response arrives.
     */
    public int getSuperCount() {
        int count = 0;
        if (CodeUtil.isEmpty(cartListMap.values())) {
            return count;
        }
        for (NetCart cart : cartListMap.values()) {
            if (cart.getType() == 1)
            count += cart.getCount();
        }
        return count;
    }


    /**
     * A null map, as left by reset, counts as empty.
     */
    public boolean isEmpty() {
        if (cartListMap == null || cartListMap.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Unlike logout, this leaves waitingUpdateCartItem and addingCartItem as they are and drops
     * the map reference instead of clearing it.
     */
    public void reset() {
        cartListMap = null;
    }

    /**
     * Returns a copy of the values in map order. getCartMap returns the live map, through which
     * addToTakeAwayCart inserts new stores.
     */
    public List<NetCart> getCartList() {
        return new ArrayList<>(cartListMap.values());
    }
    public Map<Long, NetCart> getCartMap() {
        return cartListMap;
    }



    /**
     * Applies the check flag to every store; does nothing when there are no stores.
     */
    public void setCheckAll(boolean isCheckAll) {
        if (!isEmpty()) {
            for (NetCart cart : cartListMap.values()) {
                cart.setCheckAll(isCheckAll);
            }
        }
    }

    /**
     * Same as setCheckAll, but for the separate delete-selection flag of each store.
     */
    public void setDeleteCheckAll(boolean isCheckAll) {
        if (!isEmpty()) {
            for (NetCart cart : cartListMap.values()) {
                cart.setDeleteCheckAll(isCheckAll);
            }
        }
    }

    /**
     * Sum of each store's checked total, in double arithmetic.
     */
    public double getCheckTotal() {
        double total = 0d;
        for (NetCart cart : cartListMap.values()) {
            total += cart.getCheckTotal();
        }
        return total;
    }


    /**
     * Sum of checked item numbers across all stores.
     */
    public int getTotalCheckNum() {
        int count = 0;
        for (NetCart cart : cartListMap.values()) {
            count += cart.getCheckNum();
        }
        return count;
    }

    /**
     * Sum of items marked for deletion across all stores.
     */
    public int getTotalCheckDeleteNum() {
        int count = 0;
        for (NetCart cart : cartListMap.values()) {
            count += cart.getCheckDeleteNum();
        }
        return count;
    }

    public boolean contains(DeliveredGoods goods) {

        return false;
    }

    /**
     * Forwards to every store's cart, not just the one keyed by storeId, leaving each NetCart to
     * match the ids.
     */
    public void addOneNetCartAmount(long storeId, long productId) {
        if (cartListMap != null) {
            for (NetCart cart : cartListMap.values()) {
                cart.addOneNetCartAmount(storeId, productId);
            }
        }
    }

    /**
     * Returns true at the first store whose update succeeds. An empty store reached before that is
     * removed from the map through the iterator, and its update is still tried. Stores after the
     * match are not visited.
     */
    public boolean updateNetCartAmount(long storeId, long productId, int count) {
        if (cartListMap != null) {
            Iterator<NetCart> iterator = cartListMap.values().iterator();
            while (iterator.hasNext()) {
                NetCart cart = iterator.next();
                if (cart.isEmpty()) {
                    iterator.remove();
                }
                if (cart.updateNetCartAmount(storeId, productId, count)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Linear scan comparing getStoreId rather than a map lookup; null when no store matches or the
     * map is empty.
     */
    public NetCart getCartByShop(long storeId){
        if (cartListMap.size()>0) {
            for (NetCart cart : cartListMap.values()) {
                if (cart.getStoreId() == storeId) {
                    return cart;
                }
            }
        }
        return null;
    }

    /**
     * A shopId of 0 searches every store; otherwise only that store is searched, and an unknown
     * store gives false.
     */
    public boolean goodsExist(long shopId, long goodsId, long skuId) {
        if (shopId == 0) {
            for (NetCart cart : getCartList()) {
                if (cart.getProductById(goodsId, skuId) != null) {
                    return true;
                }
            }
        } else {
            NetCart cart = getCartByShop(shopId);
            if (cart != null) {
                if (cart.getProductById(goodsId, skuId) != null) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 0 when the store or the product is not in the cart.
     */
    public int getCountInCart(long shopId, long goodsId) {

        NetCart cart = getCartByShop(shopId);
        if (cart != null) {
            CartGoodsList goodsList = cart.getProductById(goodsId);
            if (goodsList != null) {
                return goodsList.getQuantity();
            }
        }


        return 0;

    }
    /**
     * With shopId 0 this returns the first non-empty goods list across stores in map order. With a
     * given shop it returns that shop's list even if it is empty.
     */
    public CartGoodsList getGoodsInCart(long shopId, long goodsId) {
        if (shopId == 0) {
            if (cartListMap.size()>0) {
                for (NetCart cart : cartListMap.values()) {
                    CartGoodsList goodsList = cart.getProductById(goodsId);
                    if (goodsList != null && !goodsList.isEmpty()) {
                        return goodsList;
                    }
                }
            }
        } else {
            NetCart cart = getCartByShop(shopId);
            if (cart != null) {
                return cart.getProductById(goodsId);
            }
        }
        return null;
    }


    /**
     * Deletes all of a store's lines on the server and removes the store locally only on success.
     * If cartIds is empty or "0", no request is made and the given subscriber receives no
     * callback.
     */
    public void clean(final NetCart netCart, ZSubscriber<CartDelete> subscriber) {
        String cartIds = netCart.getCartIds();
        Logger.d( "请求删除购物车数量：%s", cartIds);
        requestDeleteToServerTakeAwayCart(cartIds, new ZSubscriber<CartDelete>() {
            @Override
            public void accept(CartDelete cartDelete) throws Throwable {
                // The break right after removal ends the for-each before it can step over the
                // changed map.
                for (NetCart cart : cartListMap.values()) {
                    if (cart.getStoreId() == netCart.getStoreId()) {
                         cartListMap.remove(netCart.getStoreId());
                         break;
                    }
                }
                Logger.d("从购物车删除：%s 成功", cartDelete.toString());
                if (subscriber!=null) {
                    subscriber.accept(cartDelete);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.d("从购物车删除失败：%s", e.getMessage());
                if (subscriber!=null) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Runs in steps: prune stale queue entries, collect deletes and send adds or updates per
     * store, drop empty stores, then post the count. Every step after pruning runs only when the
     * map holds at least one store.
     */
    public void syncToServer(CartViewModel cartViewModel) {
        if (waitingUpdateCartItem != null && waitingUpdateCartItem.size() > 0) {
            // The iterator is used so entries can be removed while walking the key set.
            Iterator<Long> iterator = waitingUpdateCartItem.keySet().iterator();
            while (iterator.hasNext()) {
                long goodsId = iterator.next();
                // A pending entry is dropped when its item's store is in cartListMap and that
                // store's product list has no item with the entry's sku id.
                long storeId = waitingUpdateCartItem.get(goodsId).getStoreId();
                if (cartListMap.containsKey(storeId)) {
                    NetCart netCart = cartListMap.get(storeId);
                    boolean isExit = false;
                    // Every product is scanned with no early exit; one sku match is enough to keep
                    // the entry.
                    for (int j = 0; j < netCart.getProductList().size(); j++) {
                        if (netCart.getProductList().get(j).getProductSkuId() == waitingUpdateCartItem.get(goodsId).getProductSkuId()) {
                            isExit = true;
                        }
                    }
                    if (!isExit) {
                        iterator.remove();
                    }
                }
            }
        }
        // Deleted ids of all stores are joined with commas. Example: "12,13" from one store and
        // "20" from another give "12,13,20".
        StringBuilder deleteId = new StringBuilder();
        List<NetCart> netShopEmptyList = new ArrayList<>();
        if (cartListMap.size() > 0) {
            for (NetCart netCart : cartListMap.values()) {
                String deleteIds = netCart.getDeletedIds();
                if (deleteIds.length() > 0) {
                    if (deleteId.length() > 0) {
                        deleteId.append(",");
                    }
                    deleteId.append(deleteIds);
                }
                // Empty stores are only collected here, because removing them inside this for-each
                // would change the map under the iteration; they are removed after the loop.
                if (!netCart.isEmpty()) {
                    for (final CartGoods goods : netCart.getProductList()) {
                        if (goods.isWaitingSync()) {
                            // An item without an id goes to the add request, unless it was merged
                            // into an existing line or its add request is still pending. In that
                            // case it goes to the update queue, which waits for the id.
                            if (goods.getId() == 0) {
                                // add() returns false when this exact goods already has an add in
                                // flight, so it is queued as an update instead.
                                if (goods.isUseUpdate() || !addingCartItem.add(goods)) {
                                    requestUpdateToServerTakeAwayCart(false, goods);
                                } else {
                                    requestAddToServerTakeAwayCart(cartViewModel, goods.getStoreId(), goods.getMerchantId(), goods);

                                }
                            } else if (goods.getQuantity() >= 1) {

                                requestUpdateToServerTakeAwayCart(false, goods);

                            }
                        }
                    }
                } else {
                    netShopEmptyList.add(netCart);
                }

            }
            if (deleteId.length() > 0) {
                Logger.d( "请求删除购物车数量：%s", deleteId.toString());
                // One delete request covers all stores. Its failure is only logged, and no local
                // state is restored.
                requestDeleteToServerTakeAwayCart(deleteId.toString(), new ZSubscriber<CartDelete>() {
                    @Override
                    public void accept(CartDelete cartDelete) throws Throwable {
                        Logger.d("从购物车删除：%s 成功", cartDelete.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e("从购物车删除失败：%s", e.getMessage());
                    }
                });
            }
            if (!CodeUtil.isEmpty(netShopEmptyList)) {
                for (NetCart netCart : netShopEmptyList) {
                    cartListMap.remove(netCart.getStoreId());
                }
            }
            // The count is posted after every sync that had at least one store.
            cartViewModel.getCartCountLiveData().post(getCount());
        }

    }

    /**
     * First match in map order; null when no store has it.
     */
    public CartGoods getCartGoods(long shopId, long goodsId, String productAttributeTagIds) {
        CartGoods cartGoods = null;
        for (NetCart cart : cartListMap.values()) {
            cartGoods = cart.getProductById(shopId, goodsId, productAttributeTagIds);
            if (cartGoods != null) {
                return cartGoods;
            }
        }
        return cartGoods;
    }

    /**
     * Finds an existing line by product, sku and attribute tags across all stores, or builds a new
     * one, and in both cases adds the quantity, with 0 treated as 1. Example: an existing line at
     * 2 plus quantity 3 becomes 5 and is flagged useUpdate.
     */
    public CartGoods getCartGoods(long storeId, long merchantId, int minNumber, int maxNumber,
                                  long productId, long productSkuId,
                                  int quantity, double price,
                                  String productPic, String productDesc, String productName,
                                  String productAttributeTagIds, List<String> attrValue) {
        CartGoods cartGoods = null;
        for (NetCart cart : cartListMap.values()) {
            cartGoods = cart.getProductById(productId, productSkuId, productAttributeTagIds);
            if (cartGoods != null) {
                break;
            }
        }
        if (cartGoods == null) {
            cartGoods = new CartGoods();
            cartGoods.setStoreId(storeId);
            cartGoods.setMinNumber(minNumber);
            cartGoods.setMaxNumber(maxNumber);
            cartGoods.setMerchantId(merchantId);
            cartGoods.setProductId(productId);
            cartGoods.setProductSkuId(productSkuId);
            cartGoods.setPrice(price);
            cartGoods.setProductPic(productPic);
            cartGoods.setProductDesc(productDesc);
            cartGoods.setProductName(productName);
            cartGoods.setProductAttributeTagIds(productAttributeTagIds);
            cartGoods.setAttrValue(attrValue);
            cartGoods.setCheck(true);
            // useUpdate false makes syncToServer send an add request for this new goods rather
            // than queue an update.
            cartGoods.setUseUpdate(false);
        } else {
            cartGoods.setUseUpdate(true);
        }
        if (quantity == 0) {
            quantity = 1;
        }
        cartGoods.setQuantity(cartGoods.getQuantity() + quantity);

        return cartGoods;
    }

    /**
     * A quantity of 0 becomes 1 here as well as in getCartGoods.
     */
    public void addToTakeAwayCart(CartViewModel cartViewModel, long storeId, long merchantId, CartGoods addGoods, int quantity) {
        if (quantity == 0) {
            quantity = 1;
        }
        addToTakeAwayCart(cartViewModel, storeId, merchantId, addGoods.getMinNumber(), addGoods.getMaxNumber(),
                addGoods.getProductId(), addGoods.getProductSkuId(), quantity, addGoods.getPrice(),
                addGoods.getProductPic(), addGoods.getProductDesc(), addGoods.getProductName(), addGoods.getProductAttributeTagIds(), addGoods.getAttrValue());

    }

    public void addToTakeAwayCart(CartViewModel cartViewModel, long storeId, long merchantId, int minNumber, int maxNumber,
                                  long productId, long productSkuId,
                                  int quantity, double price,
                                  String productPic, String productDesc, String productName,
                                  String productAttributeTagIds, List<String> attrValue) {
        CartGoods cartGoods = getCartGoods(storeId, merchantId, minNumber, maxNumber,
                productId, productSkuId, quantity, price,
                productPic, productDesc, productName, productAttributeTagIds, attrValue);

        // Only newly built goods are attached to a store list; an existing line was already
        // changed in place by getCartGoods.
        if (cartGoods.getId() == 0 && !cartGoods.isUseUpdate()) {

            NetCart netCart = cartListMap.get(storeId);
            if (netCart == null) {
                netCart = new NetCart();
                netCart.setStoreId(storeId);
                netCart.setMerchantId(merchantId);
                netCart.setProductList(new ArrayList<>());
                getCartMap().put(storeId, netCart);
                netCart.initCheckState();
                NetCart nc =netCart;
                // A store created here gets its type and name from the shop-detail response, so
                // getSuperCount ignores it until then. A failed request is left to ZSubscriber's
                // default handling.
                HttpMethods.getInstance().requestShopDetail(storeId, new ZSubscriber<Shop>() {
                    @Override
                    public void accept(Shop shop) throws Throwable {
                        if (nc!=null) {
                            nc.setType(shop.getType());
                            nc.setName(shop.getName());
                        }
                        }
                });
            }

            // New goods are appended at the end of the store's product list.
            netCart.getProductList().add(netCart.getProductList().size(), cartGoods);
        }
        // Each add is pushed to the server at once.
        syncToServer(cartViewModel);
    }


    /**
     * The lookup may return null, which the overload below ignores.
     */
    public void deleteFromCart(final CartViewModel cartViewModel, final long storeId, final long productId, String productAttributeTagIds) {
        deleteFromCart(cartViewModel, getCartGoods(storeId, productId, productAttributeTagIds));
    }

    public void deleteFromCart(final CartViewModel cartViewModel, final CartGoods delGoods) {
        if (delGoods != null) {
            // doDelete changes the goods locally, and syncToServer then pushes the resulting cart
            // state.
            delGoods.doDelete();
            syncToServer(cartViewModel);
        }
    }

    private void requestDeleteToServerTakeAwayCart(String cartIds, ZSubscriber<CartDelete> subscriber) {
        // An empty id string or "0" sends nothing, and the subscriber then gets no callback.
        if (!TextUtils.isEmpty(cartIds) && !cartIds.equals("0")) {
            HttpMethods.getInstance().deleteFromCart(cartIds, subscriber);
        }
    }

    private void requestUpdateToServerTakeAwayCart(boolean isSelfStore, CartGoods goods) {
        goods.setSelfStore(isSelfStore);
        // Pending updates are keyed by cart id, so a later update for the same id replaces the
        // earlier one. An item without an id is keyed by its negated sku id.
        waitingUpdateCartItem.put(goods.getId() == 0 ? -goods.getProductSkuId() : goods.getId(), goods);
        // Restarting the delay on each call gives the debounce described on updateRunnable.
        mHandler.removeCallbacks(updateRunnable);
        mHandler.postDelayed(updateRunnable, 50);

    }

    /**
     * On success, sets the server id and packaging charges and reports true on the add-result
     * event for this product and sku. On failure, drops the goods and reports false.
     */
    private void requestAddToServerTakeAwayCart(CartViewModel cartViewModel, long storeId, long merchantId, CartGoods cartGoods) {
        Logger.d("请求添加到购物车：%s-%d", cartGoods.getProductName(), cartGoods.getQuantity());
        HttpMethods.getInstance().addTakeAwayGoodsToCart(storeId,
                merchantId,
                cartGoods.getProductId(),
                cartGoods.getProductSkuId(),
                cartGoods.getQuantity(),
                cartGoods.getPrice(),
                cartGoods.getProductPic(),
                cartGoods.getProductDesc(),
                cartGoods.getProductName(),
                cartGoods.getProductAttributeTagIds(),
                DataStore.getInstance().getMe().getUserId(), new ZSubscriber<CartGoodsResult>() {
                    @Override
                    public void accept(CartGoodsResult cartGoodsResult) throws Throwable {

                        // Setting the id here, and on any pending entry with the same product and
                        // sku, is what lets updateRunnable stop waiting on those entries.
                        cartGoods.setId(cartGoodsResult.getId());
                        addingCartItem.remove(cartGoods);
                        cartGoods.setPackageCharges(cartGoodsResult.getPackageCharges());
                        // Entries keyed 0 or below for the same product and sku get the new id,
                        // which releases updateRunnable's wait for them.
                        for (Map.Entry entry : waitingUpdateCartItem.entrySet()) {
                            if (((Long) entry.getKey()) <= 0) {
                                CartGoods value = (CartGoods) entry.getValue();
                                if (cartGoodsResult.getProductId() == value.getProductId() && cartGoodsResult.getSkuId() == value.getProductSkuId()) {
                                    value.setId(cartGoodsResult.getId());
                                }
                            }
                        }
                        LiveEventBus.get(Constant.getCartAddResultKey(cartGoodsResult.getProductId(), cartGoodsResult.getSkuId()), Boolean.class).post(true);
                        cartViewModel.getCartCountLiveData().post(getCount());
                        Logger.d("添加到服务端购物车成功：%s", cartGoods.getProductName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure clears the in-flight mark and drops queued updates for the same
                        // product and sku, since they have no id to send.
                        addingCartItem.remove(cartGoods);
                        Iterator<Map.Entry<Long, CartGoods>> iterator = waitingUpdateCartItem.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Long, CartGoods> entry = iterator.next();
                            if (entry.getKey() <= 0) {
                                CartGoods value = entry.getValue();
                                if (cartGoods.getProductId() == value.getProductId() && cartGoods.getProductSkuId() == value.getProductSkuId()) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Removing the goods locally goes through deleteFromCart, which runs
                        // syncToServer again.
                        deleteFromCart(cartViewModel, cartGoods.getProductId(), cartGoods.getProductSkuId(), cartGoods.getProductAttributeTagIds());
                        cartViewModel.getCartCountLiveData().post(getCount());
                        LiveEventBus.get(Constant.getCartAddResultKey(cartGoods.getProductId(), cartGoods.getProductSkuId()), Boolean.class).post(false);

                        Logger.e("%s 添加到服务端购物车失败：%s", cartGoods.getProductName(), e.getMessage());
                    }

                });
    }

    /**
     * Each store marks its checked goods for deletion, then one sync sends them.
     */
    public void deleteChecked(CartViewModel cartViewModel) {
        for (NetCart netCart : cartListMap.values()) {
            netCart.deleteChecked();
        }
        syncToServer(cartViewModel);
    }

    /**
     * Clears stores and pending updates. A run of updateRunnable that is already scheduled then
     * finds an empty queue, and addingCartItem is left as it is.
     */
    public void logout() {
        cartListMap.clear();
        waitingUpdateCartItem.clear();
    }


}
