/*
 * Holds an invite activity's status, type and flag as ints with plain getters and setters.
 */
package com.dorrovik.mall.entity;

public class InviteInfoEntity {

    public final static  int ACTIVITIES_IN_PROGRESS = 1;

    /**
     * Defaults to 0, which differs from ACTIVITIES_IN_PROGRESS (1), so an unset status never
     * equals it.
     */
    private int activeStatus = 0;
    /** Invite type; the takeaway home shows its new-user icon for type 1 with flag 2. */
    private int inviteType;
    private int flag;

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
