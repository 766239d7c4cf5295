/*
 * Declares the Retrofit endpoints for the tracker: a GET that fetches the event configuration, and
 * a POST that sends an event report whose body the caller must build as a raw RequestBody.
 */
package com.dorrovik.mall.tracker.http;

import com.dorrovik.mall.tracker.entity.EventConfig;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.IHttpService;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TrackerHttpService extends IHttpService {

    @GET("/analysis-app/event/getConfig")
    Observable<HttpResult<EventConfig>> getEventConfig();
    @POST("/analysis-app/event/report")
    Observable<HttpResult<Object>> eventReport(@Body RequestBody requestBody);
}
