/*
 * Keeps the signed-in user's profile, counters, credentials and address list, and persists them
 * with MmkvUtil. Each save writes two copies: a serialized object under the class name and a Gson
 * JSON string under "JSON_ME". getLocal reads the serialized copy back. update, refreshToken,
 * setAddressInfoList and logout each save straight after they change state. syncToken chains the
 * network calls: it refreshes the credentials, logs in to DemoHelper, then syncs the profile and
 * the address list.
 */
package com.dorrovik.mall.account;

import android.text.TextUtils;

import com.dorrovik.android.account.User;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.gson.Gson;
import com.hyphenate.easeim.DemoHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.List;

public class Me extends User {
    private static final long serialVersionUID = 1_000L;
    private float balance;
    private int integral;
    private String eMail;
    private String phoneNum;
    private String birthday;
    private int waitEvaluateAndUnReadNum;
    private int unReadDeliveryCount;
    private int waitEvaluateOrderNum;

    //收藏门店数量
    private int storeFavoriteCount = 0;
    //收藏商品数量
    private int productFavoriteCount = 0;
    //收藏配送员数量
    private int deliverCommentCount = 0;

    /**
     * auth, token and expireTime change only through refreshToken, update and logout; the first
     * two keep the current value when the incoming one is null or not positive.
     */
    private String auth;
    private String token;
    private long expireTime;
    private String status;
    private String areaCode;
    private String countryNo;
    private List<AddressInfo> addressInfoList;


    public int getUnReadDeliveryCount() {
        return unReadDeliveryCount;
    }

    public int getWaitEvaluateAndUnReadNum() {
        return waitEvaluateAndUnReadNum;
    }

    public void setUnReadDeliveryCount(int unReadDeliveryCount) {
        this.unReadDeliveryCount = unReadDeliveryCount;
    }

    public void setWaitEvaluateAndUnReadNum(int waitEvaluateAndUnReadNum) {
        this.waitEvaluateAndUnReadNum = waitEvaluateAndUnReadNum;
    }

    public int getWaitEvaluateOrderNum() {
        return waitEvaluateOrderNum;
    }

    public void setWaitEvaluateOrderNum(int waitEvaluateOrderNum) {
        this.waitEvaluateOrderNum = waitEvaluateOrderNum;
    }

    /**
     * Merges a server copy into this instance and then saves it. When the update flag is true (as
     * syncFromNet passes), the local phoneNum is kept; when false, it is taken from me. areaCode,
     * countryNo and the credentials are replaced only when the incoming value is non-null or, for
     * expireTime, above 0. So a response with expireTime 0 leaves the stored expiry untouched.
     */
    public void update(Me me,boolean update){
        super.update(me);
        this.balance=me.balance;
        this.integral=me.integral;
        this.eMail=me.eMail;
        if (!update){
            this.phoneNum=me.phoneNum;
        }
        this.birthday=me.birthday;
        this.deliverCommentCount = me.deliverCommentCount;
        this.storeFavoriteCount = me.storeFavoriteCount;
        this.productFavoriteCount = me.productFavoriteCount;

        this.waitEvaluateOrderNum = me.waitEvaluateOrderNum;
        this.waitEvaluateAndUnReadNum = me.waitEvaluateAndUnReadNum;
        this.unReadDeliveryCount = me.unReadDeliveryCount;
        if (me.areaCode != null) {
            this.areaCode = me.areaCode;
        }

        if (me.countryNo != null) {
            this.countryNo = me.countryNo;
        }


        if (me.auth != null) {
            this.auth = me.auth;
        }

        if (me.token != null) {
            this.token = me.token;
        }

        if (me.expireTime > 0) {
            this.expireTime = me.expireTime;
        }

        saveToLocal();
    }

    /**
     * Applies the same keep-if-missing rule as update, but only to auth, token and expireTime;
     * every other field stays as it is.
     */
    public void refreshToken(Me me) {
        if (me.auth != null) {
            this.auth = me.auth;
        }

        if (me.token != null) {
            this.token = me.token;
        }

        if (me.expireTime > 0) {
            this.expireTime = me.expireTime;
        }

        saveToLocal();
    }

    /**
     * Never returns null: when nothing is stored under the class-name key, a new empty Me is
     * returned, and it is not saved.
     */
    public static Me getLocal() {
        Me me = (Me) MmkvUtil.getSerializable(Me.class.getName());
        if (me == null) {
            me = new Me();
        }
        return me;
    }

    public void saveToLocal() {
        // The serialized copy is the one getLocal reads back; the JSON string under "JSON_ME" is
        // written alongside it.
        MmkvUtil.put(Me.class.getName(), this);
        MmkvUtil.put("JSON_ME", new Gson().toJson(this));
    }

    /**
     * Runs only while isLogin holds. On success the result is merged with the flag set to true, so
     * the locally held phone number survives. It then posts an empty string on "update_user_info"
     * to notify listeners.
     */
    public void syncFromNet() {
        if (isLogin()) {
            HttpMethods.getInstance().requestMeInfo(new ZSubscriber<Me>() {
                @Override
                public void accept(Me me) {
                    update(me,true);
                    LiveEventBus.get("update_user_info").post("");
                }
            });
        }
    }

    /**
     * The credentials are stored first so that the DemoHelper.login call reads the new token, auth
     * and expiry; the expiry and the user id are passed as strings. The profile and address syncs
     * are started only after that.
     */
    public void syncToken(){
        if (isLogin()) {
            HttpMethods.getInstance().refreshToken(new ZSubscriber<Me>() {
                @Override
                public void accept(Me me) {
                    Me.this.refreshToken(me);
                    DemoHelper.getInstance().login(BaseApplication.getInstance(), Me.this.getToken(), Me.this.getAuth(), String.valueOf(Me.this.getExpireTime()), "2", String.valueOf(Me.this.getUserId()));
                    syncFromNet();
                    syncAddress();
                }
            });
        }
    }

    /**
     * Unlike the other sync methods, this has no isLogin check. A successful result replaces and
     * persists the list. On error the message is logged and the stored list stays unchanged.
     */
    public void syncAddress(){
        HttpMethods.getInstance().searchAddress(new ZSubscriber<List<AddressInfo>>() {
            @Override
            public void accept(List<AddressInfo> addressInfoList) {
                setAddressInfoList(addressInfoList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
            }
        });
    }

    /**
     * Delegates to the inherited isEmpty; a user with data counts as logged in.
     */
    public boolean isLogin() {
        return !isEmpty();
    }

    public float getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public String geteMail() {
        return eMail;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAuth() {
        return auth;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getStatus() {
        return status;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public int getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public void setStoreFavoriteCount(int storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public int getProductFavoriteCount() {
        return productFavoriteCount;
    }

    public void setProductFavoriteCount(int productFavoriteCount) {
        this.productFavoriteCount = productFavoriteCount;
    }

    public int getDeliverCommentCount() {
        return deliverCommentCount;
    }

    public void setDeliverCommentCount(int deliverCommentCount) {
        this.deliverCommentCount = deliverCommentCount;
    }

    /**
     * Clears the account, sets the user id to 0 and the token and auth to empty strings, then
     * saves. phoneNum is left in place, which is what lets hasHistory report a previous login.
     */
    public void logout() {
        DemoHelper.getInstance().loginout();
        setAccount(null);
        this.token = "";
        setUserId(0L);
        this.auth = "";
        saveToLocal();
    }

    /**
     * True only when the user is logged out yet a phone number remains, as after logout.
     */
    public boolean hasHistory() {
        return (isEmpty() && !TextUtils.isEmpty(getPhoneNum()));
    }

    public List<AddressInfo> getAddressInfoList() {
        return addressInfoList;
    }

    public void setAddressInfoList(List<AddressInfo> addressInfoList) {
        // Storing the list saves the whole Me, not just the addresses.
        this.addressInfoList = addressInfoList;
        saveToLocal();
    }

    /**
     * Returns null when CodeUtil reports the list empty. Otherwise it returns the first entry
     * flagged as default, or, when none is flagged, the first entry in the list.
     */
    public AddressInfo getDefaultAddress() {
        if (CodeUtil.isEmpty(getAddressInfoList())) {
            return null;
        }

        for (AddressInfo info : getAddressInfoList()) {
            if (info.isDefault()) {
                return info;
            }
        }

        return getAddressInfoList().get(0);
    }

    /**
     * Home and physical locations live under their own MMKV keys, apart from the serialized Me.
     */
    public void saveHomeLocation(LbsPoint point) {
        MmkvUtil.put("HomeLocation", point);
    }

    public LbsPoint getHomeLocation() {
        return (LbsPoint) MmkvUtil.getSerializable("HomeLocation");
    }

    public void savePhysicsLocation(LbsPoint point) {
        MmkvUtil.put("PhysicsLocation", point);
    }

    public LbsPoint getPhysicsLocation() {
        return (LbsPoint) MmkvUtil.getSerializable("PhysicsLocation");
    }
}
