package com.hyphenate.easeui.http;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.entity.CustomerInfo;
import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.entity.OrderListInfo;
import com.hyphenate.easeui.entity.SplashEntity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.AddressTag;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Client for the chat-module endpoints ({@link HttpService}): platform messages, quick phrases,
 * notice buttons, area codes, address tags, the language setting and the start page. It sends the
 * headers the app stored last (the JSON copy the app's header builder keeps under the key
 * "header"), since this module does not build them itself. Same request chain as the app's other
 * HTTP clients: path-labelled HttpResultFunc, io scheduler, subscriber on the main thread.
 */
public class HttpMethods extends BaseHttpMethods<HttpService> {

    /** Endpoint (relative to the API host) that stores the user's language. */
    private static final String LANGUAGE_URL = "/common/user/language";

    private static HttpMethods sInstance;

    public static HttpMethods getInstance() {
        if (sInstance == null) {
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    /**
     * The headers stored under "header" by the app, or none.
     */
    @Override
    public Map<String, String> getHeader() {
        String json = MmkvUtil.getString("header", "");
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            Map<String, String> headers = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            return headers != null ? headers : new HashMap<>();
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }

    /**
     * Language code of the app for the server: 0 Chinese, 1 English, 3 Indonesian.
     */
    private static String languageCode() {
        BaseApplication app = BaseApplication.getInstance();
        String language = app == null ? "zh" : app.getAppLanguage(app);
        if ("en".equals(language)) {
            return "1";
        }
        if ("in".equals(language)) {
            return "3";
        }
        return "0";
    }

    /**
     * Platform / order messages, newest first.
     */
    public void getMsgList(int pageNum, int pageSize, ZSubscriber<MsgList> subscriber) {
        request(mService.getMsgList(pageNum, pageSize, null), "/chat/msg/list", subscriber);
    }

    public void readAllMsgList(ZSubscriber<Object> subscriber) {
        request(mService.readAllMsgList(), "/chat/msg/update/all/read", subscriber);
    }

    /**
     * Marks messages read; ids are comma separated.
     */
    public void readMsgList(ZSubscriber<Object> subscriber, String ids) {
        request(mService.readMsgList(ids), "/chat/msg/read", subscriber);
    }

    /**
     * Quick phrases; languageType 0 Chinese, 1 English; a null storeType is left off.
     */
    public void commonSentence(int languageType, Integer storeType, ZSubscriber<List<String>> subscriber) {
        request(mService.commonSentence(languageType, storeType), "/chat/common/sentence", subscriber);
    }

    public void addCommonSentence(String content, Integer storeType, ZSubscriber<Object> subscriber) {
        request(mService.addCommonSentence(createRequestBody(
                new Pair<>("content", content),
                new Pair<>("storeType", storeType))), "/chat/common/sentence/add", subscriber);
    }

    /**
     * My orders that can be sent into the chat with this peer (all of them for customer service).
     */
    public void getOrderList(String hxId, ZSubscriber<OrderListInfo> subscriber) {
        request(mService.getOrderList(createRequestBody(new Pair<>("hxId", hxId))), "common/order/chatOrderList",
                subscriber);
    }

    /**
     * Customer-service contacts (phone and WhatsApp).
     */
    public void getCustomerInfo(ZSubscriber<CustomerInfo> subscriber) {
        request(mService.getCustomerInfo(), "common/codeArea/customerInfo", subscriber);
    }

    /**
     * Reports a button of a notice popup (callers send operateType 1 and remindType 0 when the
     * popup is closed with "do not show again" checked).
     */
    public void clickNoticePushButton(long noticeId, int operateType, int remindType, ZSubscriber<Object> subscriber) {
        request(mService.clickNoticePushButton(createRequestBody(
                new Pair<>("noticeId", noticeId),
                new Pair<>("operateType", operateType),
                new Pair<>("remindType", remindType))), "common/user/clickNoticePushButton", subscriber);
    }

    /**
     * Country / phone area codes for an application type.
     */
    public void getAreaCode(int applicationType, ZSubscriber<List<AreaCodeData>> subscriber) {
        request(mService.getAreaCode(applicationType), "/common/codeArea/getCodes", subscriber);
    }

    public void getAreaCode(int applicationType, int language, ZSubscriber<List<AreaCodeData>> subscriber) {
        request(mService.getAreaCode(applicationType, language), "/common/codeArea/getCodes", subscriber);
    }

    /**
     * Address tags in the app language.
     */
    public void getAddressTagList(ZSubscriber<List<AddressTag>> subscriber) {
        request(mService.getAddressTagList(languageCode()), "/common/codeArea/addressTagList", subscriber);
    }

    /**
     * Stores the user's language on the server ("0" Chinese, "1" English, "3" Indonesian).
     */
    public void language(String language, ZSubscriber<Object> subscriber) {
        request(mService.language(LANGUAGE_URL, language), LANGUAGE_URL, subscriber);
    }

    /**
     * Start page (splash) entries of a type at a position.
     */
    public void startPageConfig(String type, double latitude, double longitude,
                                ZSubscriber<List<SplashEntity>> subscriber) {
        request(mService.startPageConfig(createRequestBody(
                new Pair<>("type", type),
                new Pair<>("latitude", latitude),
                new Pair<>("longitude", longitude))), "common/user/startPageConfig", subscriber);
    }
}
