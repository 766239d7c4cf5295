/*
 * Wraps the group-buy service calls, such as confirming and creating orders, payment, details,
 * search, QR codes, refunds and cancellations, behind one shared instance. Each method builds its
 * arguments as a request body from name/value Pairs, as plain parameters, or both, and calls the
 * matching mService method. It then maps the reply through HttpResultFunc tagged with an endpoint
 * path, runs the request on the io scheduler and delivers the result to the caller's ZSubscriber
 * on the Android main thread, with an ErrorHandler wrapping that same subscriber for failures. The
 * only state is the singleton itself, plus the current user's id and home location, which are read
 * from DataStore at call time.
 */
package com.dorrovik.mall.groupbuy.http;

import android.util.Pair;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.CouponRequst;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.entity.GBSearchBean;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.entity.PayCompleteResponse;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.entity.TravelSearchBean;
import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ErrorHandler;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ShareUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GBHttpMethods extends BaseHttpMethods<GBHttpService> {

    /**
     * Lazily created by getInstance and shared by every caller afterwards.
     */
    private static GBHttpMethods sInstance;

    /**
     * Creates the instance on the first call and returns that same object on later calls; no
     * locking is used around the null check.
     */
    public static GBHttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new GBHttpMethods();
        }
        return sInstance;
    }

    /**
     * Sends groupBuyId and payType in the body. Like every method here, the chain subscribes and
     * unsubscribes on Schedulers.io(), so network work and disposal stay off the UI thread.
     * observeOn(mainThread) makes the subscriber's callbacks safe for UI updates, and errors go to
     * an ErrorHandler built from the same subscriber.
     */
    public void groupBuyConfirmOrder(long groupBuyId, String payType, ZSubscriber<ConfirmOrderResponse> subscriber) {
        mService
                .groupBuyConfirmOrder(createRequestBody(new Pair<>("groupBuyId", groupBuyId), new Pair<>("payType", payType)))
                .map(new HttpResultFunc<>("/api/group/buy/order/confirmOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * Passes the app id as its own argument and always sends addressId 0; dBCreateOrder hits the
     * same endpoint with a caller-chosen addressId.
     */
    public void groupBuyCreateOrder(String orderSn, int num, String payType, String userReservePhoneNum,ZSubscriber<CreateOrderResponse> subscriber) {
        mService
                .groupBuyCreateOrder(ShareUtils.getInstance().APP_ID, createRequestBody(
                        new Pair<>("orderSn", orderSn),
                        new Pair<>("num", num),
                        new Pair<>("addressId", 0),
                        new Pair<>("payType", payType),
                        new Pair<>("userReservePhoneNum",userReservePhoneNum)))
                .map(new HttpResultFunc<>("/api/group/buy/order/createOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * The order number goes to the service as a direct argument, not inside a body.
     */
    public void toPay(String orderSn, ZSubscriber<CreateOrderResponse> subscriber) {
        mService
                .toPay(orderSn)
                .map(new HttpResultFunc<>("/api/group/buy/order/toPay"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * Paging values are forwarded as given; this class does not check page number or size.
     */
    public void tagStoreList(int tagId,String keyword, String area, int pageNum, int pageSize, ZSubscriber<TakeAwayCartEntity> subscriber) {
        mService
                .tagStoreList(tagId,keyword, area, pageNum, pageSize)
                .map(new HttpResultFunc<>("/api/group/buy/consumer/tagStoreList"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * 获取二维码
     */

    public void getQrCode(int type, String content,String jumpContent,ZSubscriber<List<QRCodeResponse>> subscriber) {
        // The current user's id is read from DataStore at call time and sent in the body with
        // type, content and jumpContent.
        mService.getQrCode(createRequestBody(new Pair<>("userId",DataStore.getInstance().getMe().getUserId()),new Pair<>("jumpContent",jumpContent),new Pair<>("type",type),new Pair<>("content",content)))
                .map(new HttpResultFunc<>("/common/user/common/qrcode"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * 获取券码列表
     */

    public void getCouponCodeList(long orderId, ZSubscriber<List<Coupon>> subscriber){
        // orderId is passed straight through; the result is a list of Coupon entries.
        mService.getCouponCodeList(orderId)
                .map(new HttpResultFunc<>("/api/group/buy/order/getCouponCode"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }


    /**
     * 获取二维码列表
     */

    public void getQRCodeList(List<CouponRequst> contents, ZSubscriber<List<QRCodeResponse>> subscriber) {
        // The whole list goes in the body under one key, contents, and the reply is a list of QR
        // code responses.
        mService.getQRCodeList(createRequestBody(new Pair<>("contents",contents)))
                .map(new HttpResultFunc<>("/common/user/batch/common/qrcode"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    @Override
    public Map<String, String> getHeader() {
        // Overrides the base class hook with the header map built by HttpHeader.
        return HttpHeader.getHeader();
    }


    public void getGBDetails(String groupBuyId, ZSubscriber<GBDetails> subscriber) {
        // The user id is turned into a String by concatenating it with an empty string. Each
        // coordinate is sent only when the home location exists and that coordinate is above 0;
        // otherwise null is sent. For example, a home at longitude -73.9, latitude 40.7 sends null
        // longitude and 40.7 latitude.
        mService.getGBDetails(DataStore.getInstance().getMe().getUserId()+"",groupBuyId,
                DataStore.getInstance().getMe().getHomeLocation() != null && DataStore.getInstance().getMe().getHomeLocation().getLongitude() > 0 ? DataStore.getInstance().getMe().getHomeLocation().getLongitude() : null,
                DataStore.getInstance().getMe().getHomeLocation() != null && DataStore.getInstance().getMe().getHomeLocation().getLatitude() > 0 ? DataStore.getInstance().getMe().getHomeLocation().getLatitude() : null)
                .map(new HttpResultFunc<>("api/group/buy/consumer/detail"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * 查询团购首页
     */
    public void groupBuyHome(Double longitude,Double latitude,ZSubscriber<List<Group>> subscriber) {
        // The coordinates come from the caller as nullable Doubles and are forwarded without the
        // positivity filter used by getGBDetails.
        mService.groupBuyHome(longitude,latitude)
                .map(new HttpResultFunc<>("/api/group/buy/consumer/home/component"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * Fetches one order's detail by its int id.
     */
    public void gbOrderDetail(int orderId,ZSubscriber<GBOrderDetail> subscriber){
        mService.gbOrderDetail(orderId)
                .map(new HttpResultFunc<>("/api/group/buy/order/detail"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }
    /**
     * 团购门店详情
     */

    public void getGBStoreDetails(String storeId,ZSubscriber<GBStoreDetails> subscriber) {
        // Uses the same coordinate rule as getGBDetails: each value is sent only if the home
        // location exists and that value is greater than 0, otherwise null.
        mService.getGBStoreDetails(storeId,
                DataStore.getInstance().getMe().getHomeLocation() != null && DataStore.getInstance().getMe().getHomeLocation().getLongitude() > 0 ? DataStore.getInstance().getMe().getHomeLocation().getLongitude() : null,
                DataStore.getInstance().getMe().getHomeLocation() != null && DataStore.getInstance().getMe().getHomeLocation().getLatitude() > 0 ? DataStore.getInstance().getMe().getHomeLocation().getLatitude() : null)
                .map(new HttpResultFunc<>("api/group/buy/consumer/store/detail"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    public void getGBSearchResult(String keyword,String category,String sort,String area,String city,ZSubscriber<List<GBSearchBean>> subscriber) {
        // All five filters are forwarded unchanged as Strings, and the reply is a list of
        // GBSearchBean.
        mService.getGBSearchResult(keyword,category, sort, area, city)
                .map(new HttpResultFunc<>("api/group/buy/consumer/history/search"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }
    /**
     * 搜索（在门店中）
     */
    public void getTravelSearchResult(Long storeId,String keyword,String category,String sort,String area,String city,ZSubscriber<List<TravelSearchBean>> subscriber) {
        // storeId is a boxed Long, so a null store id is passed on to the service as is, along
        // with the same filters as getGBSearchResult.
        mService.getTravelSearchResult(storeId,keyword,category, sort, area, city)
                .map(new HttpResultFunc<>("api/group/buy/consumer/searchGroupBuyInStore"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    public void refund(List<String> ids,ZSubscriber<Object> subscriber) {
        // The ids list is wrapped in a body under the key ids; the result is untyped, so the
        // subscriber only learns success or failure.
        mService.refund(createRequestBody(new Pair<>("ids",ids)))
                .map(new HttpResultFunc<>("/api/group/buy/order/refund"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }


    public void refundDetail(long id,ZSubscriber<RefundDetail> subscriber) {

        // Sends the id in a request body, whereas orderRefundDetail passes its order id as a
        // direct argument; both return a RefundDetail.
        mService.refundDetail(createRequestBody(new Pair<>("id",id)))
                .map(new HttpResultFunc<>("/api/group/buy/order/refundDetail"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    public void orderRefundDetail(long orderId,ZSubscriber<RefundDetail> subscriber) {

        // Takes an order id rather than a single refund id and passes it straight to the service.
        mService.orderRefundDetail(orderId)
                .map(new HttpResultFunc<>("api/group/buy/order/whole/order/refund/detail"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }


    /**
     * 下单成功页
     */
    public void payCompleteOrderInfo(String orderSn,ZSubscriber<PayCompleteResponse> subscriber){
        // Looks up the completed order by its order number string.
        mService.payCompleteOrderInfo(orderSn)
                .map(new HttpResultFunc<>("/api/group/buy/order/payCompleteOrderInfo"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }


    /**
     * 未支付取消
     */
    public void notPayCancel(String orderSn,ZSubscriber<Object> subscriber){

        // The endpoint path is written here exactly as the service expects, and the result is
        // untyped.
        mService.notPayCancel(orderSn)
                .map(new HttpResultFunc<>("/api/group/buy/order/notPayCancle"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * 团购结算
     */

    public void dBConfirmOrder(long groupBuyId, long purchaseBuyWeekTimeRelationId,String payType, ZSubscriber<ConfirmOrderResponse> subscriber) {
        // Reuses the groupBuyConfirmOrder service call. It adds purchaseBuyWeekTimeRelationId to
        // the body between groupBuyId and payType.
        mService
                .groupBuyConfirmOrder(createRequestBody(new Pair<>("groupBuyId", groupBuyId),new Pair<>("purchaseBuyWeekTimeRelationId", purchaseBuyWeekTimeRelationId), new Pair<>("payType", payType)))
                .map(new HttpResultFunc<>("/api/group/buy/order/confirmOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    /**
     * 团购下单
     */
    public void dBCreateOrder(String orderSn, int num,long addressId, String payType,String userReservePhoneNum, ZSubscriber<CreateOrderResponse> subscriber) {
        // Same endpoint and body keys as groupBuyCreateOrder, but addressId comes from the caller
        // here instead of being fixed at 0.
        mService
                .groupBuyCreateOrder(ShareUtils.getInstance().APP_ID, createRequestBody(
                        new Pair<>("orderSn", orderSn),
                        new Pair<>("num", num),
                        new Pair<>("addressId", addressId),
                        new Pair<>("payType", payType),
                        new Pair<>("userReservePhoneNum",userReservePhoneNum)))
                .map(new HttpResultFunc<>("/api/group/buy/order/createOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }
    /**
     * 外卖下单（仅订单号）
     */
    public void wxTakeAwayCreateOrder(String orderSn, ZSubscriber<CreateOrderResponse> subscriber) {
        // Calls the create-order endpoint with a body that holds only orderSn; num, addressId,
        // payType and the phone number are left out entirely.
        mService
                .groupBuyCreateOrder(ShareUtils.getInstance().APP_ID, createRequestBody(
                        new Pair<>("orderSn", orderSn)
                        ))
                .map(new HttpResultFunc<>("/api/group/buy/order/createOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }

    public void userCancelOrder(int orderId,ZSubscriber<Object> subscriber){
        // Cancels by int order id passed directly; the subscriber gets an untyped result.
        mService.userCancelOrder(orderId)
                .map(new HttpResultFunc<>("/api/group/buy/order/userCancleOrder"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }



    public void couponMaCancle(List<String> couponCodes,ZSubscriber<Object> subscriber){
        // The couponCodes list is passed to the service directly, not wrapped in a request body as
        // refund does with its ids.
        mService.couponMaCancle(couponCodes)
                .map(new HttpResultFunc<>("/api/group/buy/order/couponMaCancle"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }


}
