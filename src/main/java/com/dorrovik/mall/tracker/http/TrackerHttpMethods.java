package com.dorrovik.mall.tracker.http;

import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.tracker.entity.EventUploadEntity;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ErrorHandler;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.ZSubscriber;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Client for the analytics endpoints ({@link TrackerHttpService}) on the app's API host, with the
 * same headers as the mall calls. Events are sent as their JSON form.
 */
public class TrackerHttpMethods extends BaseHttpMethods<TrackerHttpService> {

    private static TrackerHttpMethods sInstance;

    public static TrackerHttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new TrackerHttpMethods();
        }
        return sInstance;
    }

    @Override
    public Map<String, String> getHeader() {
        return HttpHeader.getHeader();
    }

    /**
     * Reports one page or click event.
     */
    public void eventReport(EventUploadEntity entity, ZSubscriber<Object> subscriber) {
        mService.eventReport(createJsonBody(entity))
                .map(new HttpResultFunc<>("/analysis-app/event/report"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new ErrorHandler(subscriber));
    }
}
