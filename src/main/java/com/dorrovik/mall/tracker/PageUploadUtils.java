/*
 * Sends a page-view report for the given page id: report type 2, the current time and the
 * signed-in user's id, handed to TrackerHttpMethods with a subscriber that ignores the response.
 */
package com.dorrovik.mall.tracker;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.tracker.entity.EventUploadEntity;
import com.dorrovik.mall.tracker.http.TrackerHttpMethods;
import com.lanriza.kit.net.ZSubscriber;

public class PageUploadUtils {

    /**
     * 页面埋点
     * @param pageId
     */
    public static void pageEvent(int pageId) {
            try {
                EventUploadEntity eventUploadEntity = new EventUploadEntity();
                // Type 2 marks a page view; no Section is attached, unlike the type 1 click
                // reports.
                eventUploadEntity.setReportType(2);
                eventUploadEntity.setPageId(pageId);
                eventUploadEntity.setTimestamp(System.currentTimeMillis());
                eventUploadEntity.setUserId(DataStore.getInstance().getMe().getUserId());
                TrackerHttpMethods.getInstance().eventReport(eventUploadEntity,new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                    }
                });
            } catch (Exception e) {
                // Exceptions are only printed; the caller is not told the report failed.
                e.printStackTrace();
            }
    }
}
