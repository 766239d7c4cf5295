/*
 * Holds a deliverer's icon and name, an order's creation time and id, a store's name, two URL
 * strings and an int good value, and passes them between Android components as a Parcelable.
 * Callers build one with the empty constructor and setters; the receiving side gets a copy rebuilt
 * by CREATOR through the Parcel constructor from what writeToParcel wrote.
 */
package com.dorrovik.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentRider implements Parcelable {
    private String deliverIcon;
    private String deliverName;
    private long createOrderTime;
    private String storeName;
    private String storeUrl;
    private String orderUrl;
    private long orderId;
    private int good;

    public CommentRider() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel has no field names, so changing
     * the order on one side only shifts every later read.
     */
    protected CommentRider(Parcel in) {
        deliverIcon = in.readString();
        deliverName = in.readString();
        createOrderTime = in.readLong();
        storeName = in.readString();
        storeUrl = in.readString();
        orderUrl = in.readString();
        orderId = in.readLong();
        good = in.readInt();
    }

    /**
     * Each write must match the read at the same position in the Parcel constructor; flags go
     * unused since every field is a primitive or String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliverIcon);
        dest.writeString(deliverName);
        dest.writeLong(createOrderTime);
        dest.writeString(storeName);
        dest.writeString(storeUrl);
        dest.writeString(orderUrl);
        dest.writeLong(orderId);
        dest.writeInt(good);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to unparcel instances; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<CommentRider> CREATOR = new Creator<CommentRider>() {
        @Override
        public CommentRider createFromParcel(Parcel in) {
            return new CommentRider(in);
        }

        @Override
        public CommentRider[] newArray(int size) {
            return new CommentRider[size];
        }
    };

    public String getDeliverIcon() {
        return deliverIcon;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public long getCreateOrderTime() {
        return createOrderTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getGood() {
        return good;
    }

    public void setDeliverIcon(String deliverIcon) {
        this.deliverIcon = deliverIcon;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setCreateOrderTime(long createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setGood(int good) {
        this.good = good;
    }
}
