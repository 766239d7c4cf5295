/*
 * Holds one immutable network snapshot and reads it from ConnectivityManager through current.
 * Equality and hashing cover both fields, so callers can compare snapshots to detect a change.
 */
package com.lanriza.kit.livedatas;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A snapshot of the network state: connected or not, and the connection type
 * (ConnectivityManager.TYPE_*, -1 when not connected).
 */
public class NetWorkData {

    private final boolean connect;
    private final int type;

    public NetWorkData(boolean connect, int type) {
        this.connect = connect;
        // Forcing the type to -1 when disconnected makes every disconnected snapshot equal,
        // whatever type was passed.
        this.type = connect ? type : -1;
    }

    public boolean isConnect() {
        return connect;
    }

    public int getType() {
        return type;
    }

    public boolean isWifi() {
        return connect && type == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobile() {
        return connect && type == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The current state read from ConnectivityManager; not connected when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static NetWorkData current(Context context) {
        // A null context, a missing service or a SecurityException all fall through to the
        // disconnected result.
        if (context == null) {
            return new NetWorkData(false, -1);
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info != null && info.isConnected()) {
                return new NetWorkData(true, info.getType());
            }
        } catch (SecurityException e) {
            // no ACCESS_NETWORK_STATE permission: report disconnected
        }
        return new NetWorkData(false, -1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetWorkData)) return false;
        NetWorkData that = (NetWorkData) o;
        return connect == that.connect && type == that.type;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: connected Wi-Fi (TYPE_WIFI is 1) hashes to 32, and disconnected
        // hashes to -1.
        return (connect ? 31 : 0) + type;
    }

    @Override
    public String toString() {
        return "NetWorkData{connect=" + connect + ", type=" + type + "}";
    }
}
