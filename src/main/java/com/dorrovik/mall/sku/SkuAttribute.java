/*
 * Holds one name/value pair that describes a variant, along with an id, skuId, attributeId,
 * attributeValueId and a choise int. Sku joins the values into its description and parcels a list
 * of these through CREATOR. writeToParcel and the parcel constructor move all seven fields in the
 * same order.
 */
package com.dorrovik.mall.sku;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuAttribute implements Parcelable {
    // 属性名
    private String attributeName;
    // 属性值
    private String attributeValue;
    private long id;
    private int choise;
    private long skuId;
    private long attributeId;
    private long attributeValueId;

    public SkuAttribute() {
    }

    /**
     * Sets only the name and value; the ids and choise stay 0.
     */
    public SkuAttribute(String key, String values) {
        attributeName = key;
        attributeValue = values;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String toString() {
        // Labels the name as key and the value as value, and leaves out the ids.
        return "SkuAttribute{" +
                "key='" + attributeName + '\'' +
                ", value='" + attributeValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written last, after the other three longs, and the parcel constructor must
        // read it in that same position.
        dest.writeString(this.attributeName);
        dest.writeString(this.attributeValue);
        dest.writeInt(this.choise);
        dest.writeLong(this.skuId);
        dest.writeLong(this.attributeId);
        dest.writeLong(this.attributeValueId);
        dest.writeLong(this.id);
    }

    protected SkuAttribute(Parcel in) {
        this.attributeName = in.readString();
        this.attributeValue = in.readString();
        this.choise = in.readInt();
        this.skuId = in.readLong();
        this.attributeId = in.readLong();
        this.attributeValueId = in.readLong();
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<SkuAttribute> CREATOR = new Parcelable.Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel source) {
            return new SkuAttribute(source);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };

    /**
     * This class has no setters for skuId, attributeId or attributeValueId; only the parcel
     * constructor assigns them here.
     */
    public long getSkuId() {
        return skuId;
    }

    public long getAttributeId() {
        return attributeId;
    }

    public long getAttributeValueId() {
        return attributeValueId;
    }

    public int getChoise() {
        return choise;
    }

    public void setChoise(int choise) {
        this.choise = choise;
    }
}
