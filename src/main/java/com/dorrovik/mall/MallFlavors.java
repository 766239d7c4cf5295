package com.dorrovik.mall;

import android.app.Activity;

import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.platform.IFlavors;
import com.lanriza.kit.utils.MmkvUtil;

/**
 * The mall flavor: the backend address and the location picked in settings, which the request
 * headers use while the user has no home location.
 */
public class MallFlavors implements IFlavors {
    /**
     * System property that points the app at a backend, e.g. the stand-in on this machine.
     */
    public static final String BASE_URL_PROPERTY = "mall.baseUrl";
    static final String DEFAULT_BASE_URL = "https://api.shop.example/";
    static final String SETTING_LBS = "setting_lbs";

    @Override
    public void init() {
    }

    @Override
    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public void configAds() {
    }

    @Override
    public void onActivitysDestory(Activity activity) {
    }

    @Override
    public void loginAccount() {
    }

    public LbsPoint getSettingLbs() {
        return (LbsPoint) MmkvUtil.getSerializable(SETTING_LBS);
    }

    public void setSettingLbsPoint(LbsPoint lbsPoint) {
        MmkvUtil.put(SETTING_LBS, lbsPoint);
    }
}
