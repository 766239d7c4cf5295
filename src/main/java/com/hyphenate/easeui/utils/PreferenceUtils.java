/*
 * Keeps login-related strings, a token-login flag and a JSON-encoded string list in one private
 * SharedPreferences file, shared through a single process-wide instance. init must run once with a
 * Context before getInstance, which throws otherwise. The constructor fills the static preferences
 * handle and one shared editor that every setter writes through. Setters call apply, so their
 * writes finish asynchronously, while setDataList calls commit, which writes synchronously.
 * Getters fall back to an empty string or false for keys that were never saved.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {
    public static final String PREFERENCE_NAME = "saveInfo";
    private static SharedPreferences mSharedPreferences;
    private static PreferenceUtils mPreferencemManager;
    private static SharedPreferences.Editor editor;

    private PreferenceUtils(Context context){
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Only the first call creates the instance, so later calls with a different Context still use
     * the preferences opened by the first one.
     */
    public synchronized static void init(Context context){
        if(mPreferencemManager == null){
            mPreferencemManager = new PreferenceUtils(context);
        }
    }

    /**
     * The whole list is stored as one JSON string under the order_sn key, so each call replaces
     * the previous list; for example, ["a","b"] is saved as the text of that JSON array.
     */
    public void setDataList( List<String> datalist ) {
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        editor.putString(ORDER_SN, strJson);
        editor.commit();
    }

    /**
     * A missing key yields a new empty list. Otherwise Gson parses the stored JSON, and the
     * anonymous TypeToken subclass carries the generic List<String> type, which a plain class
     * literal cannot express.
     */
    public List<String> getDataList() {
        List<String> datalist=new ArrayList<String>();
        String strJson = mSharedPreferences.getString(ORDER_SN, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {}.getType());
        return datalist;

    }

    /**
     * Throws if init has not run yet, so callers must initialise during startup.
     */
    public synchronized static PreferenceUtils getInstance(){
        if (mPreferencemManager == null){
            throw new RuntimeException("please init first!");
        }

        return mPreferencemManager;
    }

    private static String SHARED_KEY_ENABLE_TOKEN_LOGIN = "enable_token_login";

    public void setEnableTokenLogin(boolean enable) {
        editor.putBoolean(SHARED_KEY_ENABLE_TOKEN_LOGIN, enable);
        editor.apply();
    }

    public boolean isEnableTokenLogin(){
        return mSharedPreferences.getBoolean(SHARED_KEY_ENABLE_TOKEN_LOGIN, false);
    }


    private static String TOKEN = "token";
    private static String AUTH = "auth";
    private static String EXPRE_TIME = "expire_time";
    private static String USER_ID = "userid";
    private static String ORDER_SN = "order_sn";
    private static String USER_TYPE  = "user_ype";

    public void saveToken(String token){
        editor.putString(TOKEN, token);
        editor.apply();
    }

    public String getToken() {
        // An empty string stands for both a missing token and a saved empty one, so callers cannot
        // tell them apart.
        return mSharedPreferences.getString(TOKEN, "");
    }


    public void saveAuth(String auth){
        editor.putString(AUTH, auth);
        editor.apply();
    }

    public String getAuth() {
        return mSharedPreferences.getString(AUTH, "");
    }



    public void saveExpireTime(String time){
        editor.putString(EXPRE_TIME, time);
        editor.apply();
    }

    public String getExpireTime() {
        return mSharedPreferences.getString(EXPRE_TIME, "");
    }

    public void saveUserId(String userId) {
        editor.putString(USER_ID,userId);
        editor.apply();
    }

    public String getUserId() {
        return mSharedPreferences.getString(USER_ID, "");
    }
    
    

    public  void saveUserType(String type){
        editor.putString(USER_TYPE,type);
        editor.apply();
    }

    public String getUserType() {
        return mSharedPreferences.getString(USER_TYPE, "");
    }

}
