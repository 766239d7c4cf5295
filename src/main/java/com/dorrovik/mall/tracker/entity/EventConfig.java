package com.dorrovik.mall.tracker.entity;

/**
 * Tracking configuration from the analysis server.
 */
public class EventConfig {

    /** 1 when events are reported */
    private int enable;
    /** upload interval in seconds */
    private int interval;

    public int getEnable() {
        return enable;
    }

    public int getInterval() {
        return interval;
    }
}
