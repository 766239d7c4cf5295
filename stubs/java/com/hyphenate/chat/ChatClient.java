// Stand-in for the Hyphenate customer-service (Kefu) SDK, which is not served here: the client
// singleton. init() records the options; there is no chat server, so login always answers
// through the error callback and nobody is ever logged in.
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
    /** Error code given to login callbacks: the chat server cannot be reached. */
    public static final int ERROR_SERVER_NOT_REACHABLE = 300;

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

    /** There is no chat server: always fails with ERROR_SERVER_NOT_REACHABLE. */
    public void login(String userName, String password, Callback callback) {
        if (callback != null) {
            callback.onError(ERROR_SERVER_NOT_REACHABLE, "chat server not reachable");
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
