/*
 * Declares the group-buy HTTP endpoints as a Retrofit interface. Each method maps to one GET or
 * POST and returns an RxJava Observable of HttpResult wrapping the payload, and the request is
 * made when that Observable is subscribed. Screens use these calls in order: home and store
 * browsing, search, confirm then create order, pay or re-pay, fetch coupon codes and QR images,
 * and refund or cancel. POST calls take a caller-built RequestBody, while the others pass only
 * query parameters. couponMaCancle sends its List parameter as one repeated orderDetailIds query
 * pair per element.
 */
package com.dorrovik.mall.groupbuy.http;

import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.Coupon;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.entity.GBSearchBean;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.entity.PayCompleteResponse;
import com.dorrovik.mall.groupbuy.entity.QRCodeResponse;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.entity.TravelSearchBean;
import com.dorrovik.mall.http.HttpService;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.lanriza.kit.net.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations, so paths, HTTP verbs and parameter
 * names here must match the server exactly. The generic type of HttpResult decides how the
 * response payload is deserialized.
 */
public interface GBHttpService extends HttpService {

    /**
     * 团购首页
     */
    @GET("/api/group/buy/consumer/home/component")
    Observable<HttpResult<List<Group>>> groupBuyHome(@Query("latitude") Double latitude, @Query("longitude") Double longitude);


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path.
     * Slash-led paths resolve from the host root instead, and the two forms agree only when the
     * base URL has no path segment. The coordinates are boxed Doubles, so a null value drops that
     * query parameter.
     */
    @GET("api/group/buy/consumer/store/detail")
    Observable<HttpResult<GBStoreDetails>> getGBStoreDetails(@Query("storeId") String storeId, @Query("longitude") Double longitude, @Query("latitude") Double latitude);

    /**
     * The userId is sent together with the deal id and the coordinates. Any null argument is left
     * out of the query string rather than sent as an empty value.
     */
    @GET("api/group/buy/consumer/detail")
    Observable<HttpResult<GBDetails>> getGBDetails(@Query("userId") String userId, @Query("groupBuyId") String groupBuyId, @Query("longitude") Double longitude, @Query("latitude") Double latitude);


    /**
     * 团购异业搜索
     */
    @GET("api/group/buy/consumer/history/search")
    Observable<HttpResult<List<GBSearchBean>>> getGBSearchResult(@Query("keyword") String keyword
            , @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("pageNum") String pageNum
            , @Query("pageSize") String pageSize);

    /**
     * 同业搜索
     */
    @GET("api/group/buy/consumer/searchGroupBuyInStore")
    Observable<HttpResult<List<TravelSearchBean>>> getTravelSearchResult(@Query("storeId") Long storeId
            , @Query("groupBuyName") String groupBuyName, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("pageNum") String pageNum
            , @Query("pageSize") String pageSize);

    /**
     * 确认订单
     */
    @POST("/api/group/buy/order/confirmOrder")
    Observable<HttpResult<ConfirmOrderResponse>> groupBuyConfirmOrder(@Body RequestBody body);

    /**
     * 创建订单
     */
    @POST("/api/group/buy/order/createOrder")
    Observable<HttpResult<CreateOrderResponse>> groupBuyCreateOrder(@Query("appId") String appId, @Body RequestBody body);

    /**
     * 再次支付
     */
    @GET("/api/group/buy/order/toPay")
    Observable<HttpResult<CreateOrderResponse>> toPay(@Query("orderId") String orderId);

    /**
     * 查询优惠券二维码
     */
    @GET("/api/group/buy/order/getCouponCode")
    Observable<HttpResult<List<Coupon>>> getCouponCodeList(@Query("orderId") long orderId);

    /**
     * The interface sets neither the encoding nor the content type of the RequestBody. The caller
     * builds it, and the server returns one QRCodeResponse per requested code.
     */
    @POST("/common/user/common/qrcode")
    Observable<HttpResult<List<QRCodeResponse>>> getQrCode(@Body RequestBody body);

    /**
     * This is the batch form of getQrCode. It also takes a caller-built body and returns a list,
     * so callers match the responses to their own request entries.
     */
    @POST("/common/user/batch/common/qrcode")
    Observable<HttpResult<List<QRCodeResponse>>> getQRCodeList(@Body RequestBody body);

    /**
     * 申请退款
     */
    @POST("/api/group/buy/order/refund")
    Observable<HttpResult<Object>> refund(@Body RequestBody body);

    /**
     * 查询待退款详情
     */
    @POST("/api/group/buy/order/refundDetail")
    Observable<HttpResult<RefundDetail>> refundDetail(@Body RequestBody body);

    /**
     * 创建订单支付完成
     */
    @GET("/api/group/buy/order/payCompleteOrderInfo")
    Observable<HttpResult<PayCompleteResponse>> payCompleteOrderInfo(@Query("orderSn") String orderSn);

    /**
     * 未支付用户取消订单
     */
    @GET("/api/group/buy/order/notPayCancle")
    Observable<HttpResult<Object>> notPayCancel(@Query("orderSn") String orderSn);

    /**
     * orderId is an int here and in gbOrderDetail, whereas getCouponCodeList and orderRefundDetail
     * take a long. Callers holding a long id must narrow it before calling.
     */
    @GET("/api/group/buy/order/userCancleOrder")
    Observable<HttpResult<Object>> userCancelOrder(@Query("orderId") int orderId);

    /**
     * 获取订单详情
     */
    @GET("/api/group/buy/order/detail")
    Observable<HttpResult<GBOrderDetail>> gbOrderDetail(@Query("orderId") int orderId);


    /**
     * 获取团购标签下的商户列表
     *
     * @param id        团购标签id
     * @param longitude long
     * @param latitude  lat
     * @param pageNum   int
     * @param pageSize  int
     * @return list
     */
    @GET("/api/group/buy/consumer/tagStoreList")
    Observable<HttpResult<TakeAwayCartEntity>> tagStoreList(@Query("id") int id,
                                                            @Query("longitude") String longitude,
                                                            @Query("latitude") String latitude,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);


    /**
     * 退款详情
     */
    @POST("api/group/buy/order/whole/order/refund/detail")
    Observable<HttpResult<RefundDetail>> orderRefundDetail(@Query("orderId") long orderId);

    /**
     * 优惠券商家码取消
     */
    @GET("/api/group/buy/order/couponMaCancle")
    Observable<HttpResult<Object>> couponMaCancle(@Query("orderDetailIds") List<String> orderDetailIds);
}
