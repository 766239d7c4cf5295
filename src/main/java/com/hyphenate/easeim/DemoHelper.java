package com.hyphenate.easeim;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.utils.PreferenceManager;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.EMLog;

/**
 * Glue between the app account and the chat SDK: keeps the app login (token, auth, expiry, user
 * type, user id) in PreferenceUtils, logs the chat client in with it, and logs out.
 */
public class DemoHelper {
    private static final String TAG = "DemoHelper";
    /** OnError code when there is no app account to log the chat client in with. */
    public static final int ERROR_NOT_LOGGED_IN = 201;

    private static DemoHelper instance;
    private Context appContext;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /** Sets up the preference stores and the chat UI kit with the application context. */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        PreferenceManager.init(appContext);
        PreferenceUtils.init(appContext);
        EaseIM.getInstance().init(appContext);
    }

    public void setAutoLogin(boolean autoLogin) {
        PreferenceManager manager = PreferenceManager.getInstance();
        if (manager != null) {
            manager.setAutoLogin(autoLogin);
        }
    }

    public boolean isAutoLogin() {
        PreferenceManager manager = PreferenceManager.getInstance();
        return manager != null && manager.isAutoLogin();
    }

    public boolean isLoggedIn() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public EMChatManager getChatManager() {
        return EMClient.getInstance().chatManager();
    }

    /**
     * Called after the app login: saves the account for the chat layer (the user type decides
     * which order screens chat rows open), turns auto-login on and logs the chat client in.
     */
    public void login(Context context, String token, String auth, String expireTime, String userType, String userId) {
        if (appContext == null && context != null) {
            init(context);
        }
        PreferenceUtils preferences = PreferenceUtils.getInstance();
        preferences.saveToken(token);
        preferences.saveAuth(auth);
        preferences.saveExpireTime(expireTime);
        preferences.saveUserType(userType);
        preferences.saveUserId(userId);
        setAutoLogin(true);
        loginEaseIm("", "", 0, null);
    }

    /**
     * Logs the chat client in with the saved app account. Success is reported at once when it is
     * already logged in; without a saved account OnError gets ERROR_NOT_LOGGED_IN. The arguments
     * other than the listener are the callers' tags ("1"/"" from the conversation list, "" from the
     * periodic login) and do not change the outcome. listener may be null.
     */
    public void loginEaseIm(String from, String extra, int retry, ChatLoginListener listener) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            if (listener != null) {
                listener.Success();
            }
            return;
        }
        String userId = savedUserId();
        String token = savedToken();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.OnError(ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        ChatClient.getInstance().login(userId, token, new Callback() {
            @Override
            public void onSuccess() {
                setAutoLogin(true);
                if (listener != null) {
                    listener.Success();
                }
            }

            @Override
            public void onError(int code, String error) {
                EMLog.e(TAG, "chat login failed: " + code + " " + error);
                if (listener != null) {
                    listener.OnError(code, error);
                }
            }
        });
    }

    /** Logs the chat client out, turns auto-login off and forgets the saved app account. */
    public void loginout() {
        ChatClient.getInstance().logout(true, null);
        setAutoLogin(false);
        try {
            PreferenceUtils preferences = PreferenceUtils.getInstance();
            preferences.saveToken("");
            preferences.saveAuth("");
            preferences.saveExpireTime("");
            preferences.saveUserId("");
        } catch (RuntimeException notInitialised) {
            // nothing saved yet
        }
    }

    private String savedUserId() {
        try {
            return PreferenceUtils.getInstance().getUserId();
        } catch (RuntimeException notInitialised) {
            return "";
        }
    }

    private String savedToken() {
        try {
            return PreferenceUtils.getInstance().getToken();
        } catch (RuntimeException notInitialised) {
            return "";
        }
    }

    /**
     * Result of loginEaseIm.
     */
    public interface ChatLoginListener {
        void Success();

        void OnError(int code, String error);
    }
}
