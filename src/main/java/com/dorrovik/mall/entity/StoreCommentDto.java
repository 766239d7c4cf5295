/*
 * Holds a store's rating summary (a star score, two counts, a stored rating number and a tags
 * string) plus lists of comment contents and tag entries. It implements Parcelable: CREATOR calls
 * the Parcel constructor, which reads the scalar fields back in the order writeToParcel writes
 * them.
 */
package com.dorrovik.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreCommentDto implements Parcelable {

    /**
     * 分数
     */
    private float star;

    /**
     * 评论用户数量
     */
    private int commentUserCount;

    /**
     * 商店评论数量
     */
    private int commentCount;

    /**
     * 获取商店评分
     */
    private int storeCommentNum;

    /**
     * 标签
     */
    private String tags;

    /**
     * Order matters: float, three ints, then a string, matching writeToParcel exactly; adding a
     * field means adding it at the same position on both sides, or every later value is read from
     * the wrong bytes.
     */
    protected StoreCommentDto(Parcel in) {
        star = in.readFloat();
        commentUserCount = in.readInt();
        commentCount = in.readInt();
        storeCommentNum = in.readInt();
        tags = in.readString();
    }

    public static final Creator<StoreCommentDto> CREATOR = new Creator<StoreCommentDto>() {
        @Override
        public StoreCommentDto createFromParcel(Parcel in) {
            return new StoreCommentDto(in);
        }

        @Override
        public StoreCommentDto[] newArray(int size) {
            return new StoreCommentDto[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, the case the CONTENTS_FILE_DESCRIPTOR
     * flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(star);
        dest.writeInt(commentUserCount);
        dest.writeInt(commentCount);
        dest.writeInt(storeCommentNum);
        dest.writeString(tags);
    }

    public float getStar() {
        return star;
    }

    public int getCommentUserCount() {
        return commentUserCount;
    }

    public String getTags() {
        return tags;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getStoreCommentNum() {
        return storeCommentNum;
    }

    /**
     * The only scalar field with a setter; the other scalars get values only from the Parcel
     * constructor in this class.
     */
    public void setStoreCommentNum(int storeCommentNum) {
        this.storeCommentNum = storeCommentNum;
    }

    private List<StoreComment> storeCommentContentDtoList;

    private List<StoreCommentTags> storeCommentTagInfoDtoList;

    public List<StoreComment> getStoreCommentContentDtoList() {
        return storeCommentContentDtoList;
    }

    public void setStoreCommentContentDtoList(List<StoreComment> storeCommentContentDtoList) {
        this.storeCommentContentDtoList = storeCommentContentDtoList;
    }

    public List<StoreCommentTags> getStoreCommentTagInfoDtoList() {
        return storeCommentTagInfoDtoList;
    }

    public void setStoreCommentTagInfoDtoList(List<StoreCommentTags> storeCommentTagInfoDtoList) {
        this.storeCommentTagInfoDtoList = storeCommentTagInfoDtoList;
    }
}
