/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method stands for one
 * server endpoint: the annotation gives the verb and path, @Query, @Path and @Body parameters
 * build the request, and the return type is an RxJava Observable emitting the decoded HttpResult
 * wrapper. Nothing here holds state, and a request is issued only when the caller subscribes to
 * the Observable it gets back. Some paths are declared more than once with different result types
 * or extra parameters, so the method a caller picks decides how the same response is read.
 */
package com.dorrovik.mall.http;

import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.VerificationCodeResult;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.CommentRiderDetail;
import com.dorrovik.mall.entity.CouponItem;
import com.dorrovik.mall.entity.GoodsComment;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.entity.InviteInfoEntity;
import com.dorrovik.mall.entity.IsCancellationEntity;
import com.dorrovik.mall.entity.LocationEntity;
import com.dorrovik.mall.entity.MerchantComment;
import com.dorrovik.mall.entity.MoreProductEntity;
import com.dorrovik.mall.entity.MyCommentDetail;
import com.dorrovik.mall.entity.MyCommentResponse;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.ShopEvaluation;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.AvailableNetwork;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.CartGoodsAmount;
import com.dorrovik.mall.entity.data.CartGoodsResult;
import com.dorrovik.mall.entity.data.CategoryContent;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.CommentRiderTag;
import com.dorrovik.mall.entity.data.CommentTag;
import com.dorrovik.mall.entity.data.ConfirmOrder;
import com.dorrovik.mall.entity.data.CouponCalOrderAmountData;
import com.dorrovik.mall.entity.data.DeliverAmount;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.entity.data.GenerateOrderResponse;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.OrderCoupon;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.entity.data.OrderInfo;
import com.dorrovik.mall.entity.data.OrderStatusFollow;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.entity.data.SearchShop;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.entity.data.ShopByMenu;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.groupbuy.entity.CreateOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.supermarket.entity.RecommendEntity;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.dratevo.lanriza.mapskit.poi.GeocodeData;
import com.dratevo.lanriza.mapskit.poi.NearPoiData;
import com.lanriza.kit.bean.Advertisement;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.bean.VersionData;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.IHttpService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds a proxy from these declarations, so the whole request shape comes from
 * annotations and parameter types. Changing a query name or a path string changes the wire format,
 * even where the Java parameter name stays the same.
 */
public interface HttpService extends IHttpService {

    @POST("/api/consumer/user/login")
    Observable<HttpResult<Me>> login(@Body RequestBody body);

    /**
     * 获取买家版入口apptoken
     */
    @GET("/api/consumer/order/api/token")
    Observable<HttpResult<String>> requestOrderToken(@Query("apiType") int apiType);

    /**
     * Takes no arguments, so the request carries only what the underlying client adds. It decodes
     * into the same Me type as login, register, requestMe and updatePassword.
     */
    @POST("/api/consumer/token/flush")
    Observable<HttpResult<Me>> flushToken();

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. With a base URL ending in /v1/, this reaches
     * /v1/api/consumer/user/create, while the slashed paths elsewhere skip the /v1 segment.
     */
    @POST("api/consumer/user/create")
    Observable<HttpResult<Me>> register(@Body RequestBody body);

    @POST("/api/consumer/password/update")
    Observable<HttpResult<Me>> updatePassword(@Body RequestBody body);

    /**
     * Reads the current user with no parameters and decodes into Me, the same model the login and
     * update calls return. Callers can therefore handle all of these results with one type.
     */
    @GET("/api/consumer/user/detail")
    Observable<HttpResult<Me>> requestMe();

    @POST("/api/consumer/user/update")
    Observable<HttpResult<Me>> editUserInfo(@Body RequestBody body);

    /**
     * The result is typed Object, so no particular payload model is bound, and callers get
     * whatever the converter produces for Object.
     */
    @POST("/api/consumer/user/change/phoneNum")
    Observable<HttpResult<Object>> updatePhone(@Body RequestBody body);

    @POST("/api/consumer/user/forgetPwd")
    Observable<HttpResult<Integer>> forgetPass(@Body RequestBody body);

    /**
     * codeType is a primitive int and is sent on every call. A null phoneNum or countryNo makes
     * Retrofit drop that parameter from the URL instead of sending an empty value.
     */
    @GET("/api/consumer/verificationCode/get")
    Observable<HttpResult<VerificationCodeResult>> verificationCode(@Query("codeType") int codeType, @Query("phoneNum") String phoneNum, @Query("countryNo") String countryNo);

    //***************地址***********************************************************//
    @POST("/api/consumer/user/address/create")
    Observable<HttpResult<Integer>> createAddress(@Body RequestBody body);

    @POST("/api/consumer/user/address/update")
    Observable<HttpResult<Integer>> updateAddress(@Body RequestBody body);

    /**
     * activeUse is a String, so passing null leaves the filter out of the query entirely.
     */
    @GET("/api/consumer/user/address/search")
    Observable<HttpResult<List<AddressInfo>>> queryAddress(@Query("activeUse") String activeUse);

    @POST("/api/consumer/user/address/delete")
    Observable<HttpResult<Integer>> delAddress(@Body RequestBody body);


    //***************优惠券端口***********************************************************//
    @GET("/api/consumer/user/discount/num")
    Observable<HttpResult<Integer>> requestCouponCount();

    /**
     * The disabled and enabled coupon lists share the CouponItem model and differ only by path.
     * Neither takes filters or paging, so each returns its full list in one response.
     */
    @GET("/api/consumer/user/discount/disable")
    Observable<HttpResult<List<CouponItem>>> requestDisableCouponList();

    @GET("/api/consumer/user/discount/enable")
    Observable<HttpResult<List<CouponItem>>> requestEnableCouponList();

    //***************商品收藏********************************************************//
    @GET("/api/consumer/favorite/product/search")
    Observable<HttpResult<List<Goods>>> requestFavoriteGoods();

    /**
     * Declared as GET, so the three ids travel in the query string. All three are primitives and
     * always present, including zero values. typeId is the same discriminator deleteFavorite
     * takes.
     */
    @GET("/api/consumer/favorite/add")
    Observable<HttpResult<Integer>> addToFavorite(@Query("typeId") int typeId, @Query("merchantId") long merchantId, @Query("id") long id);

    /**
     * ids is one String, so a caller removing several favorites must pack them into it. This
     * declaration imposes no format on that value.
     */
    @GET("/api/consumer/favorite/remove")
    Observable<HttpResult<Integer>> deleteFavorite(@Query("typeId") int typeId, @Query("ids") String ids);

    //***************店铺收藏********************************************************//
    @GET("/api/consumer/favorite/store/search")
    Observable<HttpResult<List<FavoriteShop>>> requestFavoriteShop();

    /**
     * Each of the three filters can be omitted by passing null. tagIds is a single String, like
     * the other multi-value parameters in this interface.
     */
    @GET("/api/consumer/product/search")
    Observable<HttpResult<List<SimpleGoods>>> searchSelfStoreGoods(
            @Query("searchText") String searchText,
            @Query("sortType") String sortType,
            @Query("tagIds") String tagIds);

    /**
     * Coordinates are primitive doubles here, so they are always sent and a caller without a
     * location still has to pass some number. This differs from the String and Double coordinate
     * parameters elsewhere, which null can omit.
     */
    @GET("/api/consumer/broadcastMore")
    Observable<HttpResult<MoreProductEntity>> getMoreProduct(
            @Query("componentId") long componentId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    //***************商品********************************************************//
    @GET("/api/consumer/product/view")
    Observable<HttpResult<Goods>> requestGoodsDetail(@Query("productId") long productId);

    /**
     * The shopId argument is sent under the query name userId. The server sees the annotation
     * name, not the Java parameter name.
     */
    @GET("/api/chat/account")
    Observable<HttpResult<String>> requestIMUserIdByShop(@Query("userId") long shopId);

    //***************优选端口******************************************************//
    @GET("/api/consumer/home/component")
    Observable<HttpResult<List<Group>>> requestTakeaway(@Query("longitude") Double longitude, @Query("latitude") Double latitude);

    //***************外卖端口*********************************************************//

    @GET("/api/consumer/mall/home/component")
    Observable<HttpResult<List<Group>>> requestSelfStore();

    @GET("/api/consumer/menu/search")
    Observable<HttpResult<List<CategoryItem>>> requestSelfStoreCategories();

    /**
     * menuId is a primitive long and is always sent. There are no paging parameters, so the whole
     * content list comes back in one response.
     */
    @GET("/api/consumer/menu/content")
    Observable<HttpResult<List<CategoryContent>>> requestCategoryContents(@Query("menuId") long menuId);

    /**
     * The price bounds, filters and coordinates are Strings, so each can be left out with null.
     * id, sort, page and pageSize are primitives and always present, and the Java name id goes out
     * as categoryIds.
     */
    @GET("/api/merchant/menu/store")
    Observable<HttpResult<List<RecommendShop>>> requestShopsByMenu(@Query("categoryIds") long id,
                                                                   @Query("sortType") int sort,
                                                                   @Query("pageNum") int page,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("minConsumer") String minPrice,
                                                                   @Query("maxConsumer") String maxPrice,
                                                                   @Query("deliveryMethod") String deliveryMethod,
                                                                   @Query("discountType") String discountType,
                                                                   @Query("latitude") String latitude,
                                                                   @Query("longitude") String longitude);


    /**
     * Takes exactly the same ten query parameters as requestShopsByMenu but calls the
     * storeVersion1 path. It decodes into a single ShopByMenu object instead of a list of
     * RecommendShop.
     */
    @GET("/api/merchant/menu/storeVersion1")
    Observable<HttpResult<ShopByMenu>> requestShopsByMenu1(@Query("categoryIds") long id,
                                                           @Query("sortType") int sort,
                                                           @Query("pageNum") int page,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("minConsumer") String minPrice,
                                                           @Query("maxConsumer") String maxPrice,
                                                           @Query("deliveryMethod") String deliveryMethod,
                                                           @Query("discountType") String discountType,
                                                           @Query("latitude") String latitude,
                                                           @Query("longitude") String longitude);


    /**
     * The argument order here is longitude before latitude, the reverse of requestShopsByMenu.
     * Only the query names decide what the server sees, so swapping the two arguments at a call
     * site silently swaps the coordinates.
     */
    @GET("/api/merchant/store/list")
    Observable<HttpResult<List<RecommendShop>>> requestShopsBySort(@Query("sortType") String sortType,
                                                                   @Query("pageNum") int page,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("longitude") String longitude,
                                                                   @Query("latitude") String latitude);

    /**
     * Paging and coordinates are primitives and go out on every call. Only keyword can be dropped,
     * by passing null.
     */
    @GET("/api/merchant/supermarket/product/search")
    Observable<HttpResult<List<SearchProductEntity>>> searchSupermarketGoods(@Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("keyword") String keyword,
                                                                             @Query("latitude") double latitude,
                                                                             @Query("longitude") double longitude
    );

    /**
     * contentIds is a single String carrying whatever ids the caller packs into it, and sortType
     * may be null to omit it.
     */
    @GET("/api/consumer/mall/product/sortList")
    Observable<HttpResult<List<SimpleGoods>>> requestSelfStoresBySort(@Query("sortType") String sortType, @Query("contentIds") String contentIds);


    //***************购物车*********************************************************//

    @GET("/api/consumer/cart/viewVersion1")
    Observable<HttpResult<TakeAwayCartEntity>> getGoodsFromCart(@Query("userId") long userId, @Query("type") int type);

    /**
     * Each cart mutation decodes into its own result model: addGoodsToCart a CartGoodsResult,
     * deleteFromCart a CartDelete and updateAmountInCart a CartGoodsAmount. A change to one
     * response shape touches only its own model.
     */
    @POST("/api/consumer/cart/product/create")
    Observable<HttpResult<CartGoodsResult>> addGoodsToCart(@Body RequestBody body);

    @POST("/api/consumer/cart/product/delete")
    Observable<HttpResult<CartDelete>> deleteFromCart(@Body RequestBody body);

    /**
     * The caller builds the body, so this declaration fixes neither which cart line nor which
     * quantity fields are sent.
     */
    @POST("/api/consumer/cart/quantity/update")
    Observable<HttpResult<CartGoodsAmount>> updateAmountInCart(@Body RequestBody body);

    //***************订单*********************************************************//

    /**
     * 新版下单
     */
    @POST("/api/consumer/order/create")
    Observable<HttpResult<OrderInfo>> createOrder(@Query("apiToken") String apiToken, @Query("appId") String AppId, @Body RequestBody body);

    /**
     * Shares the createMult path with createWxOrder. This variant reads the response as a list of
     * OrderInfo, while createWxOrder reads the same endpoint as one CreateOrderResponse. Both send
     * apiToken and appId as query parameters next to the body, as createOrder does.
     */
    @POST("/api/consumer/order/createMult")
    Observable<HttpResult<List<OrderInfo>>> createBatchOrder(@Query("apiToken") String apiToken, @Query("appId") String AppId, @Body RequestBody body);

    /**
     * confirmMultOrder and confirmOrder take the same cartIds and userId but call different paths
     * and decode different shapes. The first returns one GenerateOrderResponse, the second a list
     * of ConfirmOrder. userId is a primitive and is always sent.
     */
    @GET("/api/consumer/order/confirmMult")
    Observable<HttpResult<GenerateOrderResponse>> confirmMultOrder(@Query("cartIds") String cartIds, @Query("userId") long userId);

    @GET("/api/consumer/order/confirm")
    Observable<HttpResult<List<ConfirmOrder>>> confirmOrder(@Query("cartIds") String cartIds, @Query("userId") long userId);

    /**
     * The same path is declared as a GET in deliverCommentDetail, so the HTTP verb alone separates
     * posting a rider comment from reading one.
     */
    @POST("/api/consumer/order/deliverComment")
    Observable<HttpResult<Object>> deliverComment(@Body RequestBody body);


    @POST("/api/merchant/commentApplyDispose")
    Observable<HttpResult<Integer>> commentApplyDispose(@Body RequestBody body);

    /**
     * Like getCommentDetail, this read is a POST, so any filter or paging fields are whatever the
     * caller puts in the body.
     */
    @POST("/api/consumer/myComment")
    Observable<HttpResult<MyCommentResponse>> getMyComment(@Body RequestBody body);

    @POST("/api/consumer/commentDetail")
    Observable<HttpResult<MyCommentDetail>> getCommentDetail(@Body RequestBody body);

    @POST("/api/consumer/followComment")
    Observable<HttpResult<Object>> followComment(@Body RequestBody body);

    @POST("/api/consumer/delComment")
    Observable<HttpResult<Object>> delComment(@Body RequestBody body);

    /**
     * Returns data yet is a POST, so the lookup parameters live in the caller's body rather than
     * in the query string.
     */
    @POST("/api/consumer/order/getLocation")
    Observable<HttpResult<LocationEntity>> location(@Body RequestBody body);

    /**
     * status is a String and may be null, which leaves it out of the query. The four list methods
     * below take only paging and choose their subset by path instead of by this parameter.
     */
    @GET("/api/consumer/order/list")
    Observable<HttpResult<List<Order>>> requestOrderList(@Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("status") String status
    );

    @GET("/api/consumer/order/list/nonPayment")
    Observable<HttpResult<List<Order>>> requestNonPayment(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/consumer/order/list/unconfirmed")
    Observable<HttpResult<List<Order>>> requestUnconfirmed(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/consumer/order/list/noEvaluation")
    Observable<HttpResult<List<Order>>> requestNoEvaluation(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/consumer/order/list/afterSale")
    Observable<HttpResult<List<Order>>> requestAfterSale(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * confirmDiliver declares the same GET path and reads the response as Object, while this
     * method decodes it into OrderDetail.
     */
    @GET("/api/consumer/order/detail")
    Observable<HttpResult<OrderDetail>> requestOrderDetail(@Query("orderId") long orderId);

    /**
     * No leading slash, so this path resolves under the base URL's path rather than from the host
     * root.
     */
    @GET("api/consumer/order/orderStatusFollow")
    Observable<HttpResult<OrderStatusFollow>> orderStatusFollow();

    @POST("/api/consumer/order/getDeliverAmount")
    Observable<HttpResult<DeliverAmount>> getDeliverAmount(@Body RequestBody body);

    /**
     * getDeliverAmountMult, couponCalOrderAmountMult, useDeliveryCoupon and confirmMultOrder all
     * decode into GenerateOrderResponse. Code that reads one of these results can read the others
     * with the same model, while the single-order counterparts each use their own types.
     */
    @POST("/api/consumer/order/getDeliverAmountMult")
    Observable<HttpResult<GenerateOrderResponse>> getDeliverAmountMult(@Body RequestBody body);

    @POST("/api/consumer/order/couponCalOrderAmount")
    Observable<HttpResult<CouponCalOrderAmountData>> couponCalOrderAmount(@Body RequestBody body);

    @POST("/api/consumer/order/couponCalOrderAmountMult")
    Observable<HttpResult<GenerateOrderResponse>> couponCalOrderAmountMult(@Body RequestBody body);

    /**
     * deliveryCouponList keys on a numeric multOrderId, whereas storeCouponList keys on a String
     * orderSn. The two identify orders differently, so their arguments are not interchangeable.
     */
    @GET("/api/consumer/order/deliveryCouponList")
    Observable<HttpResult<List<OrderCoupon>>> deliveryCouponList(@Query("multOrderId") long multOrderId);

    @GET("/api/consumer/order/storeCouponList")
    Observable<HttpResult<List<OrderCoupon>>> storeCouponList(@Query("orderSn") String orderSn);

    @POST("/api/consumer/order/useDeliveryCoupon")
    Observable<HttpResult<GenerateOrderResponse>> useDeliveryCoupon(@Body RequestBody body);

    /**
     * multOrderId is always sent, and a null appId is dropped. The response uses
     * CreateOrderResponse, the same model createWxOrder returns.
     */
    @GET("/api/consumer/order/toPay")
    Observable<HttpResult<CreateOrderResponse>> toPay(@Query("multOrderId") long multOrderId, @Query("appId") String appId);

    @GET("/api/consumer/order/notPayCancel")
    Observable<HttpResult<Object>> notPayCancel(@Query("multOrderId") long multOrderId);

    /**
     * Returns a list, so one orderId can yield several OrderInfo entries, and callers must handle
     * an empty list as well.
     */
    @GET("/api/consumer/order/payComplete")
    Observable<HttpResult<List<OrderInfo>>> payComplete(@Query("orderId") long orderId);

    /**
     * Lives under the group-buy prefix and is keyed by orderDetailId, unlike refundDetail below,
     * which takes an orderId.
     */
    @GET("/api/group/buy/order/refund/cancel")
    Observable<HttpResult<Object>> cancelRefund(@Query("orderDetailId") long orderDetailId);

    @GET("/api/consumer/order/refundDetail")
    Observable<HttpResult<RefundDetail>> refundDetail(@Query("orderId") long orderId);

    /**
     * 确认交付接口
     *
     * @param orderId
     */
    @GET("/api/consumer/order/detail")
    Observable<HttpResult<Object>> confirmDiliver(@Query("orderId") long orderId);

    /**
     * 删除订单
     */
    @POST("/api/group/buy/order/del/{orderId}/order")
    Observable<HttpResult<Object>> delGBOrder(@Path("orderId") Long orderId);

    /**
     * 够买的接口
     */
    @POST("/api/consumer/order/createMult")
    Observable<HttpResult<CreateOrderResponse>> createWxOrder(@Query("apiToken") String apiToken, @Query("appId") String AppId, @Body RequestBody body);

    @POST("/api/consumer/order/delOrder")
    Observable<HttpResult<Object>> delOrder(@Body RequestBody body);

    /**
     * Posts a caller-built body to the logout path and returns an Integer. The related check,
     * isCancellation, takes the same countryNo and phoneNum pair as verificationCode.
     */
    @POST("/api/consumer/user/logout")
    Observable<HttpResult<Integer>> cancelllation(@Body RequestBody body);

    /**
     * Uses a relative path without a leading slash. Either String argument is left out of the URL
     * if null.
     */
    @GET("api/consumer/user/existLogout")
    Observable<HttpResult<IsCancellationEntity>> isCancellation(@Query("countryNo") String countryNo, @Query("phoneNum") String phoneNum);

    @GET("/api/consumer/order/deliver/set/read")
    Observable<HttpResult<Object>> readDeliver();

    /**
     * Unlike readDeliver, which is an argument-less GET, this one posts a body, so the caller
     * chooses which orders it covers.
     */
    @POST("/api/consumer/order/set/read")
    Observable<HttpResult<Object>> readOrder(@Body RequestBody body);

    @POST("/api/consumer/order/comment/add")
    Observable<HttpResult<Integer>> postComment(@Body RequestBody body);

    @GET("/api/consumer/order/comment/tag")
    Observable<HttpResult<List<CommentTag>>> requestCommentTags(@Query("tagType") String tagType);

    /**
     * Same endpoint and tagType parameter as requestCommentTags, but decoded as CommentRiderTag
     * instead of CommentTag. The method the caller picks is the only thing that selects the model.
     */
    @GET("/api/consumer/order/comment/tag")
    Observable<HttpResult<List<CommentRiderTag>>> requestCommentRiderTags(@Query("tagType") String tagType);

    @POST("/api/consumer/order/cancelOrder")
    Observable<HttpResult<Object>> cancelOrder(@Body RequestBody body);

    /**
     * A list read sent as POST, so any filtering or paging comes from the body.
     */
    @POST("/api/consumer/order/deliverCommentList")
    Observable<HttpResult<List<CommentRider>>> deliverCommentList(@Body RequestBody body);

    /**
     * Both arguments are boxed Long, so a null one is omitted. The storeId argument goes out under
     * the name userId, and this GET shares its path with the POST deliverComment.
     */
    @GET("/api/consumer/order/deliverComment")
    Observable<HttpResult<CommentRiderDetail>> deliverCommentDetail(@Query("orderId") Long orderId,
                                                                    @Query("userId") Long storeId);


    //***************店铺*********************************************************//

    @GET("/api/merchant/store/product/search")
    Observable<HttpResult<List<Dishes>>> queryDishList(@Query("merchantId") String merchantId,
                                                       @Query("storeId") String storeId,
                                                       @Query("menuId") long menuId,
                                                       @Query("sortType") int sortType,
                                                       @Query("minConsumer") String minConsumer,
                                                       @Query("maxConsumer") String maxConsumer,
                                                       @Query("deliveryMethod") String deliveryMethod,
                                                       @Query("latitude") String latitude,
                                                       @Query("longitude") String longitude,
                                                       @Query("discountType") String discountType);

    /**
     * Overloads the shorter queryDishList with the same ten filters plus pageNum and pageSize. The
     * shorter form sends no paging parameters at all. merchantId and storeId are Strings here,
     * while queryShopCateGory takes them as longs.
     */
    @GET("/api/merchant/store/product/search")
    Observable<HttpResult<List<Dishes>>> queryDishList(@Query("merchantId") String merchantId,
                                                       @Query("storeId") String storeId,
                                                       @Query("menuId") long menuId,
                                                       @Query("sortType") int sortType,
                                                       @Query("minConsumer") String minConsumer,
                                                       @Query("maxConsumer") String maxConsumer,
                                                       @Query("deliveryMethod") String deliveryMethod,
                                                       @Query("latitude") String latitude,
                                                       @Query("longitude") String longitude,
                                                       @Query("discountType") String discountType,
                                                       @Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize);

    /**
     * Served from the /common prefix rather than /api. channelType is always sent, and versionCode
     * or appType is omitted when null.
     */
    @GET("/common/appVersion/newest")
    Observable<HttpResult<VersionData>> getVersion(@Query("versionCode") String versionCode,
                                                   @Query("appType") String appType,
                                                   @Query("channelType") int channelType);

    @GET("/api/merchant/product/detail")
    Observable<HttpResult<Dishes>> queryDishDetail(@Query("productId") long productId);

    /**
     * Both ids are primitive longs and always sent, unlike the String ids queryDishList uses for
     * the same store.
     */
    @GET("/api/merchant/store/category/search")
    Observable<HttpResult<List<DeliveredCategory>>> queryShopCateGory(@Query("merchantId") long merchantId,
                                                                      @Query("storeId") long storeId);

    /**
     * parentCommentId is a primitive int, so it goes out even when zero. Both paging values are
     * always present as well.
     */
    @GET("/api/merchant/store/comment/search")
    Observable<HttpResult<ShopEvaluation>> queryShopComment(@Query("merchantId") long merchantId,
                                                            @Query("storeId") long storeId,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("parentCommentId") int parentCommentId);

    /**
     * Same paging and parentCommentId scheme as queryShopComment, but keyed by productId and
     * returning a plain list instead of a ShopEvaluation wrapper.
     */
    @GET("/api/merchant/product/comment/search")
    Observable<HttpResult<List<GoodsComment>>> getGoodCommentList(@Query("productId") long productId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("parentCommentId") int parentCommentId);


    @GET("/api/merchant/store/comment/count")
    Observable<HttpResult<Integer>> queryShopCommentCount(@Query("storeId") long storeId);

    @GET("/api/merchant/product/comment/count")
    Observable<HttpResult<Integer>> queryGoodCommentCount(@Query("productId") long productId);

    /**
     * Returns the regular Shop model, whereas queryTravelShopDetail reads a group-buy store detail
     * into GBStoreDetails from a different path.
     */
    @GET("/api/merchant/store/detail")
    Observable<HttpResult<Shop>> queryShopDetail(@Query("storeId") long storeId);

    /**
     * id is an int here, while most ids in this interface are long. Coordinates are Strings and
     * may be omitted with null.
     */
    @GET("/api/group/buy/consumer/tagStoreList")
    Observable<HttpResult<List<GroupBuyHomeList>>> groupBuyHomeList(@Query("id") int id,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("longitude") String longitude,
                                                                    @Query("latitude") String latitude);


    /**
     * Mixes types: minConsumer is a String but maxConsumer a Float, and pageNum and pageSize are
     * Strings, so every one of the eleven parameters can be dropped with null. For example,
     * maxConsumer 20.5f sends maxConsumer=20.5, while null sends nothing for it.
     */
    @GET("/api/merchant/store/search")
    Observable<HttpResult<List<SearchShop>>> searchTakeaway(@Query("categoryIds") String categoryIds,
                                                            @Query("latitude") String latitude,
                                                            @Query("longitude") String longitude,
                                                            @Query("sortType") String sortType,
                                                            @Query("minConsumer") String minConsumer,
                                                            @Query("maxConsumer") Float maxConsumer,
                                                            @Query("pageNum") String pageNum,
                                                            @Query("pageSize") String pageSize,
                                                            @Query("keyword") String keyword,
                                                            @Query("deliveryMethod") String deliveryMethod,
                                                            @Query("discountType") String discountType);

    @GET("/api/group/buy/consumer/menuStoreDetail")
    Observable<HttpResult<GBStoreDetails>> queryTravelShopDetail(@Query("storeId") long storeId);

    /**
     * A GET carrying the couponId in the query string. The primitive id is always sent, and the
     * Integer result is whatever the server reports.
     */
    @GET("/api/merchant/drawCoupon")
    Observable<HttpResult<Integer>> drawCoupon(@Query("couponId") long couponId);

    @POST("/common/user/advertisements")
    Observable<HttpResult<List<Advertisement>>> getAd(@Body RequestBody body);

    @POST("common/user/noticePush")
    Observable<HttpResult<List<NoticePush>>> getNoticePushCategory(@Body RequestBody body);

    /**
     * Posts a caller body to the userInfoReport path. The response payload is untyped Object.
     */
    @POST("/common/user/userInfoReport")
    Observable<HttpResult<Object>> uploadXinGeToken(@Body RequestBody body);

    /**
     * Same relative path, body and List<NoticePush> result as getNoticePushCategory, so the two
     * declarations produce identical requests.
     */
    @POST("common/user/noticePush")
    Observable<HttpResult<List<NoticePush>>> noticePush(@Body RequestBody body);

    /**
     * getMapLocation and getMapLocationInfo post to different paths but both decode into
     * GeocodeData, the map kit's model.
     */
    @POST("/common/map/getMapLocation")
    Observable<HttpResult<GeocodeData>> getMapLocation(@Body RequestBody body);

    /**
     * Relative path. type and both coordinates are primitives, so all three are always sent.
     */
    @GET("common/user/inviteInfo")
    Observable<HttpResult<InviteInfoEntity>> getInviteInfo(@Query("type") int type, @Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * Relative path. orderId is a String here, while most order calls take a long.
     */
    @GET("api/consumer/order/reOrder")
    Observable<HttpResult<OrderErrorGoodsList>> reOrder(@Query("orderId") String orderId);

    /**
     * Both nearby and text map searches decode into NearPoiData, so one result handler can serve
     * both.
     */
    @POST("/common/map/getNearbyDetailSearch")
    Observable<HttpResult<NearPoiData>> getNearbyDetailSearch(@Body RequestBody body);

    @POST("/common/map/getCommonMapTextSearch")
    Observable<HttpResult<NearPoiData>> getMapTextSearch(@Body RequestBody body);

    @POST("/common/map/getMapLocationInfo")
    Observable<HttpResult<GeocodeData>> getMapLocationInfo(@Body RequestBody body);

    /**
     * businessType travels in the query string while the picture data goes in the caller's body.
     * The result is a list of Strings.
     */
    @POST("/common/file/pic/botch-upload")
    Observable<HttpResult<List<String>>> uploadPhoto(@Query("businessType") String businessType, @Body RequestBody body);

    /**
     * All four parameters are primitives, so every call sends latitude, longitude, type and
     * addressId, including an addressId of 0.
     */
    @GET("/api/consumer/locationOpen")
    Observable<HttpResult<AvailableNetwork>> getAvailableNetwork(@Query("latitude") double latitude,
                                                                 @Query("longitude") double longitude,
                                                                 @Query("type") int type,
                                                                 @Query("addressId") long addressId);

    /**
     * Adds addressInfo to the same path. Because it is a String, passing null here sends exactly
     * what the four-argument overload sends.
     */
    @GET("/api/consumer/locationOpen")
    Observable<HttpResult<AvailableNetwork>> getAvailableNetwork(@Query("latitude") double latitude,
                                                                 @Query("longitude") double longitude,
                                                                 @Query("type") int type,
                                                                 @Query("addressId") long addressId,
                                                                 @Query("addressInfo") String addressInfo);

    /**
     * Relative path. referralConfigId and the coordinates are primitives and always sent.
     */
    @GET("api/group/buy/consumer/component/rebroadcast")
    Observable<HttpResult<List<RecommendEntity>>> getRecommend(@Query("referralConfigId") long referralConfigId,
                                                               @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * @param id 订单id
     */
    @GET("/api/consumer/order/contactMerchantLimit")
    Observable<HttpResult<Object>> contactMerchantLimit(@Query("orderId") String id);

    @GET("/api/consumer/warehouseList")
    Observable<HttpResult<List<WarehouseEntity>>> getWarehouseList();

    @POST("/api/merchant/searchStoreProduct")
    Observable<HttpResult<List<SearchStoreEntity>>> searchStore(@Body RequestBody body);

    /**
     * searchStore and searchProduct post to the same path with the same body type. The caller's
     * choice decides whether the response is decoded as SearchStoreEntity or SearchProductEntity.
     */
    @POST("/api/merchant/searchStoreProduct")
    Observable<HttpResult<List<SearchProductEntity>>> searchProduct(@Body RequestBody body);

    /**
     * keyword, storeId and the coordinates are Strings that null can omit. The paging ints are
     * always sent.
     */
    @GET("/api/merchant/product/search")
    Observable<HttpResult<List<SearchProductEntity>>> searchProductInStore(@Query("keyword") String keyword,
                                                                           @Query("storeId") String storeId,
                                                                           @Query("latitude") String latitude,
                                                                           @Query("longitude") String longitude,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    /**
     * Takes no arguments and decodes the notice as one MerchantComment object rather than a list.
     */
    @GET("/api/consumer/order/msgCenterNotice")
    Observable<HttpResult<MerchantComment>> MerchantComment();

    /**
     * Posts a caller-built body to addLeaveMsg. The payload is untyped, so only the HttpResult
     * wrapper carries a declared type.
     */
    @POST("/api/consumer/addLeaveMsg")
    Observable<HttpResult<Object>> feedback(@Body RequestBody body);
}
