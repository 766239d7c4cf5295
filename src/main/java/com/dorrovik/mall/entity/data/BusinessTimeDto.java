/*
 * Carries one store's business hours for one weekday value: a time type plus up to three start and
 * end pairs kept as strings. Every field has a plain getter and setter with no validation, so
 * pairs may stay null and times are never parsed here.
 */
package com.dorrovik.mall.entity.data;

public class BusinessTimeDto {
    private long storeId;
    private int timeType;
    /**
     * Held as a long; no range is enforced, so any value passed to setWeekDay is kept as given.
     */
    private long weekDay;
    /**
     * Start of the first period; the second and third pairs follow the same layout, and nothing
     * checks that a start comes before its end.
     */
    private String startTime1;
    private String endTime1;
    private String startTime2;
    private String endTime2;
    private String startTime3;
    private String endTime3;

    public long getStoreId() {
        return storeId;
    }

    public int getTimeType() {
        return timeType;
    }

    public long getWeekDay() {
        return weekDay;
    }

    public String getStartTime1() {
        return startTime1;
    }

    public String getEndTime1() {
        return endTime1;
    }

    public String getStartTime2() {
        return startTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setWeekDay(long weekDay) {
        this.weekDay = weekDay;
    }

    public void setStartTime1(String startTime1) {
        this.startTime1 = startTime1;
    }

    public void setEndTime1(String endTime1) {
        this.endTime1 = endTime1;
    }

    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public void setStartTime3(String startTime3) {
        this.startTime3 = startTime3;
    }

    public void setEndTime3(String endTime3) {
        this.endTime3 = endTime3;
    }

    public String getStartTime3() {
        return startTime3;
    }

    public String getEndTime3() {
        return endTime3;
    }
}
