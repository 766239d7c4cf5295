/*
 * Extends Goods with extra fields (head flag, category name, position tag, menu id, type,
 * supermarket category id, currency name) and Parcel support: writeToParcel appends these after
 * the Goods data, and CREATOR rebuilds instances through the Parcel constructor. Two Goods lookups
 * are overridden so that missing SKU or price data falls back to a usable value instead of failing
 * or showing zero.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrovik.mall.sku.Sku;

public class DeliveredGoods extends Goods {
    /**
     * Required by Parcelable; the framework calls it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeliveredGoods> CREATOR = new Parcelable.Creator<DeliveredGoods>() {
        @Override
        public DeliveredGoods createFromParcel(Parcel source) {
            return new DeliveredGoods(source);
        }

        @Override
        public DeliveredGoods[] newArray(int size) {
            return new DeliveredGoods[size];
        }
    };
    private boolean isHead;
    private String categoryName;
    private String positionTag;
    private long menuId;
    private int type;
    private int supermarketCategoryId;
    private String currencyName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DeliveredGoods() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: the Goods data first,
     * then storeId through currencyName.
     */
    protected DeliveredGoods(Parcel source) {
        super(source);
        // storeId and merchantId are not declared in this class, so they come from a superclass,
        // yet this class writes and reads them at this step.
        this.storeId = source.readLong();
        this.merchantId = source.readLong();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        this.isHead = source.readInt() == 1;
        this.categoryName = source.readString();
        this.positionTag = source.readString();
        this.menuId = source.readLong();
        this.type = source.readInt();
        this.supermarketCategoryId = source.readInt();
        this.currencyName = source.readString();
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPositionTag() {
        return positionTag;
    }

    public void setPositionTag(String positionTag) {
        this.positionTag = positionTag;
    }

    public long getMenuId() {
        return menuId;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run first so the Goods data sits at the front of the Parcel, where
        // super(source) in the Parcel constructor expects it.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.storeId);
        dest.writeLong(this.merchantId);
        dest.writeInt(this.isHead ? 1 : 0);
        dest.writeString(this.categoryName);
        dest.writeString(this.positionTag);
        dest.writeLong(this.menuId);
        dest.writeInt(this.type);
        dest.writeInt(this.supermarketCategoryId);
        dest.writeString(this.currencyName);
    }

    @Override
    public long getJustOneSkuId() {
        // A null or empty SKU list yields 0 instead of throwing.
        if (getSkuList() == null || getSkuList().size()<=0)
        return 0;
        // With several SKUs only the first entry's id is returned, and the cast assumes that entry
        // is a Sku.
        return ((Sku) getSkuList().get(0)).getId();
    }

    @Override
    public double getPrice() {
        double v = super.getPrice();
        // Only an exact zero base price is replaced by getLowestPrice(); any nonzero value, even a
        // negative one, is returned unchanged.
        if(v==0)
            return getLowestPrice();
        return v;
    }

    public int getSupermarketCategoryId() {
        return supermarketCategoryId;
    }

    public void setSupermarketCategoryId(int supermarketCategoryId) {
        this.supermarketCategoryId = supermarketCategoryId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

}
