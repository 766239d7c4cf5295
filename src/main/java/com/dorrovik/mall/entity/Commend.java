package com.dorrovik.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user comment on a goods or shop, as shown in rating lists. Parcelable base class: subclasses
 * write these fields first, then their own.
 */
public class Commend implements Parcelable {

    private String userName;
    private String userIcon;
    private String commentContent;
    private float stars;
    private long commentTime;
    private List<String> pictures;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public float getStars() {
        return stars;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Commend() {
    }

    protected Commend(Parcel in) {
        userName = in.readString();
        userIcon = in.readString();
        commentContent = in.readString();
        stars = in.readFloat();
        commentTime = in.readLong();
        pictures = new ArrayList<>();
        in.readStringList(pictures);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userIcon);
        dest.writeString(commentContent);
        dest.writeFloat(stars);
        dest.writeLong(commentTime);
        dest.writeStringList(pictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Commend> CREATOR = new Creator<Commend>() {
        @Override
        public Commend createFromParcel(Parcel in) {
            return new Commend(in);
        }

        @Override
        public Commend[] newArray(int size) {
            return new Commend[size];
        }
    };
}
