package com.dorrovik.mall.entity;

public class InviteInfoEntity {

    /**
     * activeStatus equals this value while the activity runs. The default of 0 does not match it.
     */
    public final static  int ACTIVITIES_IN_PROGRESS = 1;

    private int activeStatus = 0;

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

}
