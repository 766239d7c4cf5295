/*
 * Holds one coupon's ids, type, two float amounts, instructions, status and timestamps, with
 * setters only for type, pushType, storeName and limitWarehouseDesc. The status int drives the two
 * boolean helpers at the end.
 */
package com.dorrovik.mall.entity;

public class CouponItem {
    private long id;
    private String name;
    private int userId;
    private int merchantId;
    private int type;
    private float amount;
    private float minConsumer;
    private String instructions;
    private int status;
    private long expireTime;
    private long effectTime;
    private long createTime;
    /**
     * pushType starts at 0 and the two string fields below start non-null, so reads before any
     * setter see these defaults rather than null.
     */
    private int pushType = 0;
    private String storeName="";

    private String limitWarehouseDesc = "";

    public String getLimitWarehouseDesc() {
        return limitWarehouseDesc;
    }

    public void setLimitWarehouseDesc(String limitWarehouseDesc) {
        this.limitWarehouseDesc = limitWarehouseDesc;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public float getAmount() {
        return amount;
    }

    public float getMinConsumer() {
        return minConsumer;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getStatus() {
        return status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * True only for status 1; for example status 2 gives false here and true in isUsed, while 0 or
     * 3 makes both helpers false.
     */
    public boolean isCanUsable() {
        return status == 1;
    }

    public boolean isUsed() {
        return status == 2;
    }
}
