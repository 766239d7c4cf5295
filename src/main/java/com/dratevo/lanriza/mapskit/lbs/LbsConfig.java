package com.dratevo.lanriza.mapskit.lbs;

/**
 * How LbsMgr locates: whether nearby POIs are looked up for each fix, and the repeat interval
 * (0 = a single fix).
 */
public class LbsConfig {

    private boolean needPoi;
    private long intervalMills;

    public LbsConfig(boolean needPoi) {
        this(needPoi, 0);
    }

    public LbsConfig(boolean needPoi, long intervalMills) {
        this.needPoi = needPoi;
        this.intervalMills = Math.max(0, intervalMills);
    }

    public boolean isNeedPoi() {
        return needPoi;
    }

    public void setNeedPoi(boolean needPoi) {
        this.needPoi = needPoi;
    }

    public long getIntervalMills() {
        return intervalMills;
    }

    public void setIntervalMills(long intervalMills) {
        this.intervalMills = Math.max(0, intervalMills);
    }
}
