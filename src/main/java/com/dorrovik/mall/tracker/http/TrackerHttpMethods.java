package com.dorrovik.mall.tracker.http;

import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.tracker.entity.EventUploadEntity;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ZSubscriber;

import java.util.Map;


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
        request(mService.eventReport(createJsonBody(entity)), "/analysis-app/event/report", subscriber);
    }
}
