/*
 * Declares the supermarket section's Retrofit GET endpoints, each returning an RxJava Observable
 * of an HttpResult around a list. SuperHttpMethods calls each method and hands the Observable,
 * with the matching path string, to its shared request chain, so a path changed here must change
 * there too.
 */
package com.dorrovik.mall.supermarket.http;

import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.IHttpService;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the supermarket section. The paths follow the mall HttpService: home
 * components under /api/consumer, goods and categories under /api/merchant/supermarket.
 * Null query values (coordinates, store id, product name) are left off the request.
 */
public interface SuperHttpService extends IHttpService {

    /**
     * Longitude comes first here, while SuperHttpMethods.requestSuperHome takes latitude first and
     * swaps them when calling, so the two orders must stay matched. Boxed Doubles let either
     * coordinate be null, and Retrofit then leaves that query off.
     */
    @GET("/api/consumer/supermarket/home/component")
    Observable<HttpResult<List<Group>>> requestSuperHome(@Query("longitude") Double longitude,
                                                         @Query("latitude") Double latitude);

    /**
     * Coordinates here are Strings, not Doubles; the three ints are always sent.
     */
    @GET("/api/merchant/supermarket/product/recommend")
    Observable<HttpResult<List<SearchProductEntity>>> requestRecommendProduct(@Query("parentId") int parentId,
                                                                              @Query("pageNum") int pageNum,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("longitude") String longitude,
                                                                              @Query("latitude") String latitude);

    @GET("/api/merchant/supermarket/category/search")
    Observable<HttpResult<List<CategoryEntity>>> supermarketCategory();

    /**
     * categoryId, pageNum and pageSize are primitives and always sent; a null storeId or
     * productName is left off the query, so that filter is not sent.
     */
    @GET("/api/merchant/supermarket/category/product")
    Observable<HttpResult<List<Dishes>>> supermarketProduct(@Query("categoryId") int categoryId,
                                                            @Query("storeId") String storeId,
                                                            @Query("productName") String productName,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);
}
