/*
 * Carries one product comment, including its author, product, order and store ids, stars, text,
 * pictures and reply data, across Android components as a Parcelable. It may hold the comment it
 * answers in parentCommentDto, which is written and read as a nested Parcelable, so a chain of
 * parents travels in one Parcel. Only commentContent can be changed after construction, and the
 * one constructor takes a Parcel.
 */
package com.dorrovik.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductCommentDto implements Parcelable {
    private long commentId;
    private long parentId;
    private String userIcon;
    private long userId;
    private String userName;
    private long userType;
    private long productId;
    private long skuId;
    private String storeType;
    private int isAnonymous;
    private long orderId;
    private long storeId;
    private float stars;
    private String commentContent;
    private long commentTime;
    private List<String> pictures;
    private int childrenNum;
    private int replyStatus;
    /**
     * Nests another instance; writing follows the chain of parents, so a cycle back to an earlier
     * comment would recurse until the stack overflows.
     */
    private ProductCommentDto parentCommentDto;

    /**
     * Field order here must match writeToParcel step for step, because a Parcel is read
     * positionally.
     */
    protected ProductCommentDto(Parcel in) {
        commentId = in.readLong();
        parentId = in.readLong();
        userIcon = in.readString();
        userId = in.readLong();
        userName = in.readString();
        userType = in.readLong();
        productId = in.readLong();
        skuId = in.readLong();
        storeType = in.readString();
        isAnonymous = in.readInt();
        orderId = in.readLong();
        storeId = in.readLong();
        stars = in.readFloat();
        commentContent = in.readString();
        commentTime = in.readLong();
        // Paired with writeStringList, so a null list comes back as null rather than empty.
        pictures = in.createStringArrayList();
        childrenNum = in.readInt();
        replyStatus = in.readInt();
        // Passing this class's loader lets the Parcel find ProductCommentDto.CREATOR for the
        // nested parent; a null parent written below reads back as null.
        parentCommentDto = in.readParcelable(ProductCommentDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(commentId);
        dest.writeLong(parentId);
        dest.writeString(userIcon);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeLong(userType);
        dest.writeLong(productId);
        dest.writeLong(skuId);
        dest.writeString(storeType);
        dest.writeInt(isAnonymous);
        dest.writeLong(orderId);
        dest.writeLong(storeId);
        dest.writeFloat(stars);
        dest.writeString(commentContent);
        dest.writeLong(commentTime);
        dest.writeStringList(pictures);
        dest.writeInt(childrenNum);
        dest.writeInt(replyStatus);
        // Written last so it matches the final read in the constructor; writeParcelable accepts
        // null and records it so the read yields null.
        dest.writeParcelable(parentCommentDto, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this public static field by name to unparcel instances, including nested
     * parents.
     */
    public static final Creator<ProductCommentDto> CREATOR = new Creator<ProductCommentDto>() {
        @Override
        public ProductCommentDto createFromParcel(Parcel in) {
            return new ProductCommentDto(in);
        }

        @Override
        public ProductCommentDto[] newArray(int size) {
            return new ProductCommentDto[size];
        }
    };

    public long getCommentId() {
        return commentId;
    }

    public long getParentId() {
        return parentId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserType() {
        return userType;
    }

    public long getProductId() {
        return productId;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getStoreType() {
        return storeType;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getStoreId() {
        return storeId;
    }

    public float getStars() {
        return stars;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Returns commentTime; no field is named createTime.
     */
    public long getCreateTime() {
        return commentTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public ProductCommentDto getParentCommentDto() {
        return parentCommentDto;
    }
}
