// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: the client
// singleton. init() records the options. There is no chat server to check the account with, so
// login accepts any non-empty user name and password and keeps the user as logged in locally;
// messages still only go to the in-memory store and nobody answers.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.push.EMPushConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kefu client: options, connection listeners, login state and the chat manager.
 */
public class ChatClient {
    /** Error code given to login callbacks: no user name or password. */
    public static final int ERROR_INVALID_USER = 202;

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Options options;
    private String currentUser;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Records the options; always succeeds. */
    public boolean init(Context context, Options options) {
        this.options = options == null ? new Options() : options;
        return true;
    }

    public Options getOptions() {
        return options;
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Logs in locally: an empty user name or password fails with ERROR_INVALID_USER; otherwise the
     * user is kept, connection listeners hear onConnected and the callback onSuccess.
     */
    public void login(String userName, String password, Callback callback) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            if (callback != null) {
                callback.onError(ERROR_INVALID_USER, "user name or password is empty");
            }
            return;
        }
        currentUser = userName;
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    /**
     * Connection state callbacks.
     */
    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    /**
     * Client options set by the application before init.
     */
    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean autoLogin = true;
        private EMPushConfig pushConfig;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public Options setPushConfig(EMPushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getTenantId() {
            return tenantId;
        }

        public boolean getAutoLogin() {
            return autoLogin;
        }

        public EMPushConfig getPushConfig() {
            return pushConfig;
        }
    }
}
