/*
 * Pairs a store's comment summary with a list of product comments and lets the pair cross Android
 * Parcel boundaries through CREATOR. writeToParcel and the Parcel constructor handle the summary
 * first and the list second, and both must keep that order.
 */
package com.dorrovik.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopEvaluation implements Parcelable {

    private StoreCommentDto storeCommentDto;

    List<ProductCommentDto> productCommentDtoList;

    protected ShopEvaluation(Parcel in) {
        // Passes StoreCommentDto's class loader so the Parcel can rebuild the nested object from
        // its written class name.
        storeCommentDto = in.readParcelable(StoreCommentDto.class.getClassLoader());
        productCommentDtoList = in.createTypedArrayList(ProductCommentDto.CREATOR);
    }

    public static final Creator<ShopEvaluation> CREATOR = new Creator<ShopEvaluation>() {
        @Override
        public ShopEvaluation createFromParcel(Parcel in) {
            return new ShopEvaluation(in);
        }

        @Override
        public ShopEvaluation[] newArray(int size) {
            return new ShopEvaluation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(storeCommentDto, flags);
        dest.writeTypedList(productCommentDtoList);
    }

    public StoreCommentDto getStoreCommentDto() {
        return storeCommentDto;
    }

    public List<ProductCommentDto> getProductCommentDtoList() {
        return productCommentDtoList;
    }

    /**
     * Reports empty when the store summary is null, even if productCommentDtoList holds entries.
     */
    public boolean isEmpty(){
        return storeCommentDto==null;
    }
}
