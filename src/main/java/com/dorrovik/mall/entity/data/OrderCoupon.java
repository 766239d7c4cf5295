/*
 * Carries one coupon offered for an order, with its amount, minimum spend, expiry, store and
 * check/enable flags, and can travel between Android components as a Parcelable or be stored as
 * Serializable. The Parcel constructor and writeToParcel must list the same fields in the same
 * order, since a Parcel has no field names. Only part of the state is parcelled: check, orderSn,
 * enable and productRelationList are not written, so a copy rebuilt through CREATOR has them at
 * false or null. The setters let callers mark a coupon as chosen or usable.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OrderCoupon implements Parcelable, Serializable {
    private int useType;
    private List<String> categoryRelationList;
    private long id;
    private String name;
    private int type;
    private float amount;
    private float minConsumer;
    private long expireTime;
    /**
     * Defaults to 0 when built with the no-argument constructor, but the Parcel constructor
     * overwrites it with whatever int was written.
     */
    private int pushType = 0;
    /**
     * Starts as an empty string rather than null for newly built objects; a Parcel copy takes the
     * written value, which may be null.
     */
    private String storeName = "";
    private boolean check;
    private String orderSn;
    private String instructions;
    private boolean enable;
    private List<Long> productRelationList;
    private int status;
    private String limitWarehouseDesc;

    /**
     * Leaves every field at its default, so pushType is 0 and storeName is empty until set.
     */
    public OrderCoupon() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means inserting
     * the read and the write at the same position in both, or every later value shifts into the
     * wrong field.
     */
    protected OrderCoupon(Parcel in) {
        useType = in.readInt();
        categoryRelationList = in.createStringArrayList();
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
        amount = in.readFloat();
        minConsumer = in.readFloat();
        expireTime = in.readLong();
        pushType = in.readInt();
        storeName = in.readString();
        instructions = in.readString();
        status = in.readInt();
        limitWarehouseDesc = in.readString();
    }

    public String getLimitWarehouseDesc() {
        return limitWarehouseDesc;
    }

    public void setLimitWarehouseDesc(String limitWarehouseDesc) {
        this.limitWarehouseDesc = limitWarehouseDesc;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field to rebuild coupons
     * and arrays of them from a Parcel.
     */
    public static final Creator<OrderCoupon> CREATOR = new Creator<OrderCoupon>() {
        @Override
        public OrderCoupon createFromParcel(Parcel in) {
            return new OrderCoupon(in);
        }

        @Override
        public OrderCoupon[] newArray(int size) {
            return new OrderCoupon[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(useType);
        parcel.writeStringList(categoryRelationList);
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeFloat(amount);
        parcel.writeFloat(minConsumer);
        parcel.writeLong(expireTime);
        parcel.writeInt(pushType);
        parcel.writeString(storeName);
        parcel.writeString(instructions);
        parcel.writeInt(status);
        parcel.writeString(limitWarehouseDesc);
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public List<Long> getProductRelationList() {
        return productRelationList;
    }

    public void setProductRelationList(List<Long> productRelationList) {
        this.productRelationList = productRelationList;
    }

    public List<String> getCategoryRelationList() {
        return categoryRelationList;
    }

    public void setCategoryRelationList(List<String> categoryRelationList) {
        this.categoryRelationList = categoryRelationList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Accepts an int that is widened to float, so values set through this method have no
     * fractional part.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getMinConsumer() {
        return minConsumer;
    }

    /**
     * Takes an int like setAmount, so the stored float minimum spend is always a whole number when
     * set here.
     */
    public void setMinConsumer(int minConsumer) {
        this.minConsumer = minConsumer;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters, which return nothing.
     */
    public OrderCoupon setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
