/*
 * Serializable user profile that holds an account, name, icon, sex code, user type and id. A
 * profile counts as empty when its account is null or empty. update overwrites every one of these
 * six fields with another profile's values.
 */
package com.dorrovik.android.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class User implements Serializable {
    private String account;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(account);
    }

    /**
     * Typed Object, so the String overload and the Object overload of setIconUrl both store here.
     */
    private Object iconUrl;
    private String name;
    private int sex;
    private int userType;

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Code 1 matches Sex.Man. Code 2 and any other value give false.
     */
    public boolean isMan(){
        return  sex == 1;
    }

    private long userId;

    /**
     * Reads sex, userId and userType straight from the other object's private fields, which Java
     * allows within the same class. A null user throws on the first getter.
     */
    public void update(@NonNull User user) {
        this.account = user.getAccount();
        this.name = user.getName();
        this.iconUrl = user.getIconUrl();
        this.sex = user.sex;
        this.userId= user.userId;
        this.userType = user.userType;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
