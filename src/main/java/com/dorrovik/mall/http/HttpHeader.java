/*
 * Builds a new map of request headers on each call from the signed-in user held by DataStore, the
 * app version, the device brand, a location and the app language. It then saves that map as JSON
 * under the "header" key in MmkvUtil before returning it. All values are strings, so numbers are
 * converted by string concatenation.
 */
package com.dorrovik.mall.http;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.data.DataStore;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.gson.Gson;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpHeader {

    public static Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", DataStore.getInstance().getMe().getToken());
        headers.put("auth", DataStore.getInstance().getMe().getAuth());
        headers.put("expireTime", DataStore.getInstance().getMe().getExpireTime() + "");
        headers.put("deviceType", "2");
        headers.put("userType", "2");
        headers.put("userId", DataStore.getInstance().getMe().getUserId() + "");
        // Reports the version code of the running app's own package.
        headers.put("version", AppUtils.getAppVersionCode(CustomApplication.getInstance(), CustomApplication.getInstance().getPackageName()) + "");
        // Any exception while reading the location is printed and only drops the coordinate
        // headers; every header after this block is still added.
        try {
            // The location falls back in order: the user's home location, then the flavor's
            // setting location, then (0,0).
            LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
            if (lbsPoint == null) {
                lbsPoint = CustomApplication.getInstance().getFlavors().getSettingLbs();
            }
            if (lbsPoint == null) {
                lbsPoint = new LbsPoint(0D, 0D);
            }
            JSONObject coordinate = new JSONObject();
            coordinate.put("userLongitude", lbsPoint.getLongitude());
            coordinate.put("userLatitude", lbsPoint.getLatitude());
            // Coordinates are sent only when longitude or latitude is above zero. The (0,0)
            // fallback, or any point with both values zero or negative, leaves both headers out.
            if (lbsPoint.getLongitude() > 0D || lbsPoint.getLatitude() > 0D) {
                headers.put("longitude", lbsPoint.getLongitude() + "");
                headers.put("latitude", lbsPoint.getLatitude() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        headers.put("brand", SystemUtil.getDeviceBrand());
        //语言类型:0:中文;1:英文;3:印尼语
        if (BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("zh")) {
            headers.put("language", "0");
        } else if (BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("en")) {
            headers.put("language", "1");
        } else if (BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("in")) {
            headers.put("language", "3");
        }else {
            // Any language other than zh, en or in gets the same code 0 as Chinese.
            headers.put("language", "0");
        }

        // The saved JSON is rewritten on every call, so it always matches the most recently built
        // map.
        MmkvUtil.put("header", new Gson().toJson(headers));
        return headers;
    }

}
