/*
 * Declares the Retrofit endpoints used by the chat UI. Each method returns an RxJava3 Observable,
 * and the request runs only when that Observable is subscribed. Every response except
 * getHXUserInfo is wrapped in HttpResult; getHXUserInfo maps the body straight to HxUserInfo.
 * Paths that start with a slash resolve from the host root of the base URL, while paths without
 * one (common/...) resolve relative to the base URL's path, so the two forms differ when the base
 * URL has a path segment. Methods taking @Url use a full or relative URL chosen by the caller
 * instead of a fixed path.
 */
package com.hyphenate.easeui.http;

import com.hyphenate.easeui.entity.CustomerInfo;
import com.hyphenate.easeui.entity.EaseImBean;
import com.hyphenate.easeui.entity.HxUserInfo;
import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.entity.OrderListInfo;
import com.hyphenate.easeui.entity.SplashEntity;
import com.hyphenate.easeui.entity.TranslateBean;
import com.lanriza.kit.bean.AddressTag;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.IHttpService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpService extends IHttpService {
    @POST("common/user/startPageConfig")
    Observable<HttpResult<List<SplashEntity>>> startPageConfig(@Body RequestBody body);


    @GET
    Observable<HttpResult<EaseImBean>> chatLoginInfo(@Url String url);

    @POST
    Observable<HttpResult<Object>> getBatchUserInfo(@Url String url, @Body RequestBody body);

    @GET
    Observable<HxUserInfo> getHXUserInfo(@Url String url);

    /**
     * Both overloads call the same path; this one leaves language out of the query entirely.
     */
    @GET("/common/codeArea/getCodes")
    Observable<HttpResult<List<AreaCodeData>>> getAreaCode(@Query("applicationType") int applicationType);

    @GET("/common/codeArea/getCodes")
    Observable<HttpResult<List<AreaCodeData>>> getAreaCode(@Query("applicationType") int applicationType, @Query("language") int language);

    /**
     * 语言
     */
    @POST
    Observable<HttpResult<Object>> language(@Url String url, @Query("language") String language);

    @GET("/chat/common/sentence")
    Observable<HttpResult<List<String>>> commonSentence(@Query("languageType") int languageType, @Query("storeType") Integer storeType);

    @POST("/chat/common/sentence/add")
    Observable<HttpResult<Object>> addCommonSentence(@Body RequestBody body);

    /**
     * A null lastTime is likewise left out of the query string.
     */
    @GET("/chat/msg/list")
    Observable<HttpResult<MsgList>> getMsgList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("lastTime") String lastTime);

    @POST("common/user/noticePush")
    Observable<HttpResult<List<NoticePush>>> noticePush(@Body RequestBody body);

    @POST("common/order/chatOrderList")
    Observable<HttpResult<OrderListInfo>> getOrderList(@Body RequestBody body);

    @GET("common/codeArea/customerInfo")
    Observable<HttpResult<CustomerInfo>> getCustomerInfo();

    @POST("common/user/clickNoticePushButton")
    Observable<HttpResult<Object>> clickNoticePushButton(@Body RequestBody body);

    /**
     * msgIds is sent as one string value, so several ids must already be joined by the caller.
     */
    @POST("/chat/msg/read")
    Observable<HttpResult<Object>> readMsgList(@Query("msgIds") String ids);

    @POST("/chat/msg/update/all/read")
    Observable<HttpResult<Object>> readAllMsgList();

//    查询账户手机号码
    @GET("/chat/account/phone")
    Observable<HttpResult<String>> getPhone(@Query("account") String account);

    @POST("/api/merchant/platformDrawCoupon")
    Observable<HttpResult<Object>> platformDrawCoupon(@Body RequestBody requestBody);

    @POST("/chat/translate")
    Observable<HttpResult<TranslateBean>> translate(@Body RequestBody requestBody);

    @GET("/common/codeArea/addressTagList")
    Observable<HttpResult<List<AddressTag>>> getAddressTagList(@Query("language") String language);


}
