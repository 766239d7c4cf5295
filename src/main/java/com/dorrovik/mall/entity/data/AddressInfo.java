/*
 * Holds one address as a serializable extension of User: contact, phone, Chinese and English text,
 * coordinates, country and city codes, a tag, pictures, pickup method and several flags. The
 * default flag is stored as an int and exposed both as that int and as a boolean, so callers
 * writing the int directly must use 1 for default. Two helpers build display strings from the
 * address fields.
 */
package com.dorrovik.mall.entity.data;

import android.text.TextUtils;

import com.dorrovik.android.account.User;

import java.io.Serializable;
import java.util.List;

public class AddressInfo extends User implements Serializable {
    /**
     * Fixed serial version so that instances serialized earlier keep deserializing; changing it
     * makes them unreadable.
     */
    private static final long serialVersionUID = 1001L;
    long addressId;
    /**
     * 1 means default; any other value reads as not default through isDefault().
     */
    int isDefault;
    String phoneNum;
    String generalLocation;
    String cnAddress;
    String enAddress;
    String reversePhoneNum;
    double latitude;
    double longitude;
    //隶属国家编号
    private String countryNo;
    private int addressTagId;
    //标签名称
    private String addressTagName;
    //城市名称
    private String cityName;
    //国家编码
    private String countryCode;
    //城市编码
    private String cityCode;
    /**
     * 是否是仓库地址
     */
    private boolean warehouseAddress;
    /**
     * Starts as an empty string rather than null, so getDetailAddress1 prints nothing for it
     * instead of the word null.
     */
    private String makaniNo = "";
    /**
     * 地址图片集合
     */
    private List<String> pics = null;
    /**
     * 提货方式
     */
    private String pickMethod = "";
    /**
     * 地址中英文补充说明
     */
    private String enAddressDetailSupply;
    /**
     * 是否删除
     */
    private boolean isDelete = false;

    /**
     * Sets only the contact; every other field keeps its default until set, so isDefault() is
     * false and addressId is 0.
     */
    public AddressInfo(String contact) {
        this.contact = contact;
    }

    /**
     * 是否是仓库地址
     */
    public boolean isWarehouseAddress() {
        return warehouseAddress;
    }

    /**
     * 设置是否为仓库地址
     */
    public void setWarehouseAddress(boolean warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getEnAddressDetailSupply() {
        return enAddressDetailSupply;
    }

    public void setEnAddressDetailSupply(String enAddressDetailSupply) {
        this.enAddressDetailSupply = enAddressDetailSupply;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getMakaniNo() {
        return makaniNo;
    }

    public void setMakaniNo(String makaniNo) {
        this.makaniNo = makaniNo;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getPickMethod() {
        return pickMethod;
    }

    public void setPickMethod(String pickMethod) {
        this.pickMethod = pickMethod;
    }

    String contact;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCnAddress() {
        return cnAddress;
    }

    public void setCnAddress(String cnAddress) {
        this.cnAddress = cnAddress;
    }

    public boolean isDefault() {
        // Only exactly 1 counts; a value such as 2 stored through setIsDefault still reads false.
        return isDefault == 1;
    }

    public int getDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        // Normalises the boolean to 1 or 0 so isDefault() and getDefault() agree.
        isDefault = aDefault ? 1 : 0;
    }

    public String getGeneralLocation() {
        return generalLocation;
    }

    public void setGeneralLocation(String generalLocation) {
        this.generalLocation = generalLocation;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Stores the int unchecked, unlike setDefault; pass 1 or 0 to keep isDefault() meaningful.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getEnAddress() {
        return enAddress;
    }

    public void setEnAddress(String enAddress) {
        this.enAddress = enAddress;
    }

    public String getReversePhoneNum() {
        return reversePhoneNum;
    }

    public void setReversePhoneNum(String reversePhoneNum) {
        this.reversePhoneNum = reversePhoneNum;
    }

    public String getDetailAddress() {
        // Uses the English address and falls back to the Chinese one when the English text is null
        // or empty; the empty first argument leaves a leading space, so an empty English text and
        // Chinese text "A1" give " A1".
        return String.format("%s %s", "", TextUtils.isEmpty(getEnAddress()) ? getCnAddress() : getEnAddress());
    }

    public String getDetailAddress1() {
        // Joins location, English supplementary detail, Chinese address and makani number with
        // single spaces in that order; String.format writes any null field as the text null, and
        // the default empty makaniNo leaves a trailing space.
        return String.format("%s %s %s %s", getGeneralLocation(), getEnAddressDetailSupply(), getCnAddress(), getMakaniNo());
    }

    public String getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public int getAddressTagId() {
        return addressTagId;
    }

    public void setAddressTagId(int addressTagId) {
        this.addressTagId = addressTagId;
    }

    public String getAddressTagName() {
        return addressTagName;
    }

    public void setAddressTagName(String addressTagName) {
        this.addressTagName = addressTagName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
