/*
 * Adds comment, store and merchant ids, a user type and a child count to Commend, and carries the
 * whole object across Android Parcels.
 */
package com.dorrovik.mall.entity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrovik.mall.entity.Commend;

public class ShopComment extends Commend implements Parcelable {

    private int commentId;
    private String userType;
    private int storeId;
    private int merchantId;
    private int childrenNum;

    public ShopComment() {
    }

    /**
     * Must read in the same order and types that writeToParcel writes: the Commend part through
     * super, then commentId, userType, storeId, merchantId and childrenNum; reordering either side
     * alone shifts every later read.
     */
    protected ShopComment(Parcel in) {
        super(in);
        commentId = in.readInt();
        userType = in.readString();
        storeId = in.readInt();
        merchantId = in.readInt();
        childrenNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(commentId);
        dest.writeString(userType);
        dest.writeInt(storeId);
        dest.writeInt(merchantId);
        dest.writeInt(childrenNum);
    }

    /**
     * Android looks up this static CREATOR field to rebuild ShopComment objects from a Parcel.
     */
    public static final Creator<ShopComment> CREATOR = new Creator<ShopComment>() {
        @Override
        public ShopComment createFromParcel(Parcel in) {
            return new ShopComment(in);
        }

        @Override
        public ShopComment[] newArray(int size) {
            return new ShopComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
