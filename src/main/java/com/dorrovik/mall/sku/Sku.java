/*
 * Holds one purchasable variant of a product: its prices, stock, quantity limits and the attribute
 * values that describe it, passed between components as a Parcelable. toString builds a localized
 * description from the unit and the joined attribute values. The parcel carries only id, price,
 * picUrl, status, stockType, stock, amount and the attribute list. Because costPrice, unit,
 * minNumber, maxNumber and productId are not written, they come back as 0 or null after
 * unparceling.
 */
package com.dorrovik.mall.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class Sku implements Parcelable{
    private long id;
    private double price;
    private double costPrice;
    private String picUrl;
    private int status;
    private int stockType;
    private int stock;
    private int amount;
    private String unit;
    private int minNumber;
    private int maxNumber;
    private int productId;
    private List<SkuAttribute> skuAttributeList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }


    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        // Converting through the float's decimal text keeps the double equal to what the float
        // prints: 0.1f becomes 0.1 rather than 0.10000000149011612.
        this.costPrice = Double.parseDouble(Float.toString(costPrice));
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(float price) {
        // Uses the same float-to-decimal conversion as setCostPrice.
        this.price = Double.parseDouble(Float.toString(price));
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<SkuAttribute> getSkuAttributeList() {
        return skuAttributeList;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSkuAttributeList(List<SkuAttribute> skuAttributeList) {
        this.skuAttributeList = skuAttributeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public int getStock() {
        // When stockType is 0, this reports 10000 whatever the stock field holds; any other type
        // returns the stored stock.
        if (stockType == 0) {
            return 10000;
        }
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A null list counts as empty. Values are joined with "+", so "Red" and "XL" give
        // "Red+XL", and the string resource one_unit stands in when unit is null.
        for (SkuAttribute attribute : skuAttributeList == null ? new ArrayList<SkuAttribute>() : skuAttributeList) {
            if (sb.length()>0){
                sb.append("+");
            }
            sb.append(attribute.getAttributeValue());
        }
        return BaseApplication.getInstance().getResources().getString(R.string.sku_desc
                ,(getUnit() == null ? BaseApplication.getInstance().getResources().getString(R.string.one_unit) : getUnit())
                ,sb.toString());
    }

    public String getName() {
        return null;
    }


    public Sku() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.picUrl);
        dest.writeInt(this.status);
        dest.writeInt(this.stockType);
        dest.writeInt(this.stock);
        dest.writeInt(this.amount);
        // A null list is replaced with an empty one on this object itself, so both sender and
        // receiver end up with an empty list instead of null.
        if (skuAttributeList==null){
            skuAttributeList = new ArrayList<>();
        }
        dest.writeTypedList(this.skuAttributeList);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later field.
     */
    protected Sku(Parcel in) {
        this.id = in.readLong();
        this.price = in.readDouble();
        this.picUrl = in.readString();
        this.status = in.readInt();
        this.stockType = in.readInt();
        this.stock = in.readInt();
        this.amount = in.readInt();
        this.skuAttributeList = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    /**
     * Android uses this to rebuild a Sku through the protected parcel constructor. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
