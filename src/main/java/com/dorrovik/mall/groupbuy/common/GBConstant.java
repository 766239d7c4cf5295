/*
 * Holds shared string keys: two event names for payment cancel and payment success, and four tag
 * names for response, data, time and time-string fields.
 */
package com.dorrovik.mall.groupbuy.common;

public class GBConstant {
    public static final String EVENT_GB_PAY_CANCEL = "event_gb_pay_cancel";
    public static final String EVENT_GB_PAY_SUCCESS = "event_gb_pay_success";

    public static final String TAG_RESPONSE = "response";
    public static final String TAG_DATA = "data";
    public static final String TAG_TIME = "time";
    public static final String TAG_TIMESTR = "timeStr";
}
