/*
 * Login credentials made of a mobile number and a verification code, plus a push token, device
 * type and country number. login passes all five values, in constructor order, to
 * HttpMethods.loginWithMobileAndPassword, which reports the resulting Me to the caller's
 * subscriber.
 */
package com.dorrovik.mall.account;

import com.dorrovik.android.account.BaseAccount;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.net.ZSubscriber;

public class MobileAccount extends BaseAccount<Me> {
    private String countryNo;
    private String mobile;
    private String verificationCode;
    private String pushToke;
    private String deviceType;

    public MobileAccount(String mobile, String verificationCode, String pushToke, String deviceType, String countryNo) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
        this.pushToke = pushToke;
        this.countryNo = countryNo;
        this.deviceType = deviceType;
    }

    @Override
    public void login(ZSubscriber<Me> subscriber) {
        HttpMethods.getInstance().loginWithMobileAndPassword(subscriber,mobile, verificationCode, pushToke, deviceType, countryNo);
    }

    @Override
    public void logout(ZSubscriber<Boolean> subscriber) {

    }

}
