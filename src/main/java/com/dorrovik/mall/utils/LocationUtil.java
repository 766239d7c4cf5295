package com.dorrovik.mall.utils;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.data.DataStore;
import com.dratevo.lanriza.mapskit.LbsPoint;

/**
 * The location used for location-based requests.
 */
public class LocationUtil {

    /**
     * Never null. Tries in turn: the user's home (delivery) location, the last device location,
     * the flavor's configured location, and finally (0, 0).
     */
    public static LbsPoint getLocation() {
        LbsPoint point = null;
        try {
            point = DataStore.getInstance().getMe().getHomeLocation();
            if (point == null) {
                point = DataStore.getInstance().getMe().getPhysicsLocation();
            }
        } catch (RuntimeException e) {
            point = null;
        }
        if (point == null) {
            try {
                point = CustomApplication.getInstance().getFlavors().getSettingLbs();
            } catch (RuntimeException e) {
                point = null;
            }
        }
        if (point == null) {
            point = new LbsPoint(0D, 0D);
        }
        return point;
    }
}
