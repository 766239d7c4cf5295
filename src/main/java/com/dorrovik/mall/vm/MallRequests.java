package com.dorrovik.mall.vm;

import android.util.Pair;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.MoreProductEntity;
import com.dorrovik.mall.entity.SearchData;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.SearchShop;
import com.dorrovik.mall.entity.data.ShopByMenu;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.net.ErrorHandler;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Wrappers for the HttpService endpoints that HttpMethods does not wrap (order lists and order
 * actions, searches, category shops, the more-products page, placing a multi-store order). It is
 * an HttpMethods, so it talks to the same service with the same headers and follows the same
 * chain: HttpResultFunc labelled with the path, io scheduler, result on the main thread, failures
 * through ErrorHandler. The last argument is always the subscriber.
 */
public class MallRequests extends HttpMethods {

    /** apiType of requestOrderToken for placing orders, as HttpMethods.createSelfStoreOrder. */
    private static final int ORDER_TOKEN_API_TYPE = 1;

    private static MallRequests sInstance;

    public static MallRequests get() {
        if (sInstance == null) {
            sInstance = new MallRequests();
        }
        return sInstance;
    }

    private static <T> void request(Observable<HttpResult<T>> observable, String path, ZSubscriber<T> subscriber) {
        observable
                .map(new HttpResultFunc<>(path))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    private static long userId() {
        return DataStore.getInstance().getMe().getUserId();
    }

    /**
     * A numeric order id as a number, anything else as the text itself.
     */
    private static Object orderIdValue(String orderId) {
        try {
            return Long.parseLong(orderId);
        } catch (NumberFormatException e) {
            return orderId;
        }
    }

    // ************************************ orders ************************************

    /**
     * All orders; a non-null status filters them (group-buy orders are in this list too).
     */
    public void requestOrderList(int pageNum, int pageSize, String status, ZSubscriber<List<Order>> subscriber) {
        request(mService.requestOrderList(pageNum, pageSize, status), "/api/consumer/order/list", subscriber);
    }

    public void requestNonPayment(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        request(mService.requestNonPayment(pageNum, pageSize), "/api/consumer/order/list/nonPayment", subscriber);
    }

    public void requestUnconfirmed(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        request(mService.requestUnconfirmed(pageNum, pageSize), "/api/consumer/order/list/unconfirmed", subscriber);
    }

    public void requestNoEvaluation(int pageNum, int pageSize, ZSubscriber<List<Order>> subscriber) {
        request(mService.requestNoEvaluation(pageNum, pageSize), "/api/consumer/order/list/noEvaluation", subscriber);
    }

    /**
     * Body {"orderId"}.
     */
    public void cancelOrder(String orderId, ZSubscriber<Object> subscriber) {
        request(mService.cancelOrder(createRequestBody(new Pair<>("orderId", orderIdValue(orderId)))),
                "/api/consumer/order/cancelOrder", subscriber);
    }

    /**
     * Body {"orderId"}.
     */
    public void delOrder(long orderId, ZSubscriber<Object> subscriber) {
        request(mService.delOrder(createRequestBody(new Pair<>("orderId", orderId))),
                "/api/consumer/order/delOrder", subscriber);
    }

    public void delGBOrder(long orderId, ZSubscriber<Object> subscriber) {
        request(mService.delGBOrder(orderId), "/api/group/buy/order/del/{orderId}/order", subscriber);
    }

    /**
     * Marks the user's orders as read (clears the order badge). Body {"userId"}.
     */
    public void readOrder(ZSubscriber<Object> subscriber) {
        request(mService.readOrder(createRequestBody(new Pair<>("userId", userId()))),
                "/api/consumer/order/set/read", subscriber);
    }

    /**
     * Delivery vouchers usable on the whole multi-store order.
     */
    public void deliveryCouponList(long multOrderId, ZSubscriber<List<OrderCoupon>> subscriber) {
        request(mService.deliveryCouponList(multOrderId), "/api/consumer/order/deliveryCouponList", subscriber);
    }

    /**
     * Places the confirmed multi-store order: asks for an order token, then posts the order with
     * that token and the pay app id. Body: multOrderId, addressId, the receiver fields, payMethod
     * (1 offline, 2 WeChat), deliverMethod, useDeliveryCouponId and orderList, one entry per store
     * with orderSn, merchantId, storeId, remarks, couponId (the store coupon) and deliverCouponId.
     */
    public void createMultOrder(GenerateOrderResponse response, AddressInfo address, int payMethod,
                                long useDeliveryCouponId, ZSubscriber<CreateOrderResponse> subscriber) {
        List<Map<String, Object>> orders = new ArrayList<>();
        if (response.getConfirmOrderVOList() != null) {
            for (ConfirmOrder confirmOrder : response.getConfirmOrderVOList()) {
                Map<String, Object> order = new HashMap<>();
                order.put("orderSn", confirmOrder.getOrderSn());
                order.put("merchantId", confirmOrder.getMerchantId());
                order.put("storeId", confirmOrder.getStoreId());
                order.put("remarks", confirmOrder.getRemark() == null ? "" : confirmOrder.getRemark());
                order.put("couponId", confirmOrder.getUserCouponId());
                order.put("deliverCouponId", confirmOrder.getDeliverCouponId());
                orders.add(order);
            }
        }
        okhttp3.RequestBody body = createRequestBody(
                new Pair<>("multOrderId", response.getMultOrderId()),
                new Pair<>("addressId", address.getAddressId()),
                new Pair<>("receiverName", address.getContact()),
                new Pair<>("receiverPhone", address.getPhoneNum()),
                new Pair<>("addressDetail", address.getDetailAddress1()),
                new Pair<>("latitude", address.getLatitude()),
                new Pair<>("longitude", address.getLongitude()),
                new Pair<>("payMethod", payMethod),
                new Pair<>("deliverMethod", response.getDeliverMethod()),
                new Pair<>("useDeliveryCouponId", useDeliveryCouponId),
                new Pair<>("orderList", orders));
        Observable<HttpResult<CreateOrderResponse>> observable = mService.requestOrderToken(ORDER_TOKEN_API_TYPE)
                .map(new HttpResultFunc<>("/api/consumer/order/api/token"))
                .flatMap(token -> mService.createWxOrder(token, ShareUtils.getInstance().APP_ID, body));
        request(observable, "/api/consumer/order/createMult", subscriber);
    }

    // ************************************ search ************************************

    /**
     * Takeaway shop search by keyword or category with the complex filter.
     */
    public void searchTakeaway(SearchEntity entity, ZSubscriber<List<SearchShop>> subscriber) {
        request(mService.searchTakeaway(entity.getCategoryIds(), entity.getLatitude(), entity.getLongitude(),
                        String.valueOf(entity.getSortType()),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer(), String.valueOf(entity.getPageNum()), String.valueOf(entity.getPageSize()),
                        entity.getKeyword(), entity.getDeliveryMethod(), entity.getDiscountType()),
                "/api/merchant/store/search", subscriber);
    }

    /**
     * Self-store goods search: keyword, sort type and category ids as tag ids.
     */
    public void searchSelfStoreGoods(SearchEntity entity, ZSubscriber<List<SimpleGoods>> subscriber) {
        request(mService.searchSelfStoreGoods(entity.getKeyword(), String.valueOf(entity.getSortType()), entity.getCategoryIds()),
                "/api/consumer/product/search", subscriber);
    }

    /**
     * Goods of one store matching the keyword.
     */
    public void searchProductInStore(SearchEntity entity, ZSubscriber<List<SearchProductEntity>> subscriber) {
        request(mService.searchProductInStore(entity.getKeyword(), entity.getStoreId(), entity.getLatitude(),
                        entity.getLongitude(), entity.getPageNum(), entity.getPageSize()),
                "/api/merchant/product/search", subscriber);
    }

    /**
     * Store results of the takeaway store/product search; the body is the SearchData as JSON.
     */
    public void searchStore(SearchData data, ZSubscriber<List<SearchStoreEntity>> subscriber) {
        request(mService.searchStore(createJsonBody(data)), "/api/merchant/searchStoreProduct", subscriber);
    }

    /**
     * Product results of the same search.
     */
    public void searchProduct(SearchData data, ZSubscriber<List<SearchProductEntity>> subscriber) {
        request(mService.searchProduct(createJsonBody(data)), "/api/merchant/searchStoreProduct", subscriber);
    }

    public void searchSupermarketGoods(SearchData data, ZSubscriber<List<SearchProductEntity>> subscriber) {
        request(mService.searchSupermarketGoods(data.getPageNum(), data.getPageSize(), data.getSearchKey(),
                data.getLatitude(), data.getLongitude()), "/api/merchant/supermarket/product/search", subscriber);
    }

    /**
     * Products of a home broadcast component; the service takes latitude before longitude.
     */
    public void getMoreProduct(long componentId, double longitude, double latitude, int pageNum, int pageSize,
                               ZSubscriber<MoreProductEntity> subscriber) {
        request(mService.getMoreProduct(componentId, latitude, longitude, pageNum, pageSize),
                "/api/consumer/broadcastMore", subscriber);
    }

    // ************************************ takeaway category ************************************

    /**
     * Shops (and adverts) of one takeaway category; categoryIds holds the single category id.
     */
    public void requestShopsByMenu(SearchEntity entity, ZSubscriber<ShopByMenu> subscriber) {
        request(mService.requestShopsByMenu1(parseId(entity.getCategoryIds()), entity.getSortType(),
                        entity.getPageNum(), entity.getPageSize(),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer() == null ? null : String.valueOf(entity.getMaxConsumer()),
                        entity.getDeliveryMethod(), entity.getDiscountType(), entity.getLatitude(), entity.getLongitude()),
                "/api/merchant/menu/storeVersion1", subscriber);
    }

    /**
     * Dishes of one takeaway category across stores (no merchant or store given).
     */
    public void requestDishesByMenu(SearchEntity entity, ZSubscriber<List<Dishes>> subscriber) {
        request(mService.queryDishList(null, null, parseId(entity.getCategoryIds()), entity.getSortType(),
                        entity.getMinConsumer() == null ? null : String.valueOf(entity.getMinConsumer()),
                        entity.getMaxConsumer() == null ? null : String.valueOf(entity.getMaxConsumer()),
                        entity.getDeliveryMethod(), entity.getLatitude(), entity.getLongitude(), entity.getDiscountType(),
                        entity.getPageNum(), entity.getPageSize()),
                "/api/merchant/store/product/search", subscriber);
    }

    /**
     * The first id of a comma separated list, 0 when there is none.
     */
    private static long parseId(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return 0;
        }
        String first = ids.split(",")[0].trim();
        try {
            return Long.parseLong(first);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
