/*
 * Holds a product's image and name and can travel either by Java serialization or through an
 * Android Parcel; GenerateOrderResponse keeps a list of these.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ErrorGoods implements Serializable, Parcelable {
    public static final Parcelable.Creator<ErrorGoods> CREATOR = new Parcelable.Creator<ErrorGoods>() {
        @Override
        public ErrorGoods createFromParcel(Parcel source) {
            return new ErrorGoods(source);
        }

        @Override
        public ErrorGoods[] newArray(int size) {
            return new ErrorGoods[size];
        }
    };
    /**
     * Both fields are public as well as having accessors, so code can change them directly without
     * the setters.
     */
    public String img;
    public String productName;

    public ErrorGoods() {
    }

    /**
     * Reads img then productName, the same order writeToParcel writes them; swapping either side
     * would swap the two values on the receiving end.
     */
    protected ErrorGoods(Parcel source) {
        this.img = source.readString();
        this.productName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.productName);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
