/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * SDK bootstrap. Here it only remembers the application context and the chosen coordinate type.
 */
public class SDKInitializer {

    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        sContext = context == null ? null
                : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void setCoordType(CoordType coordType) {
        if (coordType != null) {
            sCoordType = coordType;
        }
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    /** The context given to initialize, or null. */
    public static Context getContext() {
        return sContext;
    }
}
