package com.dratevo.lanriza.mapskit.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.utils.ImageUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Map helpers: marker bitmaps from drawables, great-circle distance between two points and the
 * short distance texts shown in lists ("850m", "1.2km").
 */
public class MapUtil {

    /** Mean earth radius in metres (the value used by the map SDKs for spherical distance). */
    public static final double EARTH_RADIUS = 6371008.8;

    /**
     * Draws a drawable resource (bitmap, vector or shape) into a new ARGB bitmap of its intrinsic
     * size. Returns null if the resource cannot be loaded. Shapes without an intrinsic size get
     * 1x1 px.
     */
    public static Bitmap getBitmapForDrawableRes(Context context, int drawableRes) {
        return ImageUtil.getBitmapForDrawableRes(context, drawableRes);
    }

    /**
     * Great-circle (haversine) distance in metres. Returns -1 when either point is null.
     */
    public static double getMeterBetweenPoints(LbsPoint from, LbsPoint to) {
        if (from == null || to == null) {
            return -1;
        }
        return getMeterBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }

    /**
     * Haversine distance in metres between two latitude/longitude pairs in degrees.
     */
    public static double getMeterBetween(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS * c;
    }

    /**
     * A point is usable when it exists and is not the (0,0) "unknown" placeholder the app uses.
     */
    private static boolean isValid(LbsPoint p) {
        return p != null && !(p.getLatitude() == 0 && p.getLongitude() == 0);
    }

    /**
     * Distance text between two points, e.g. "850m" or "1.2km" (one decimal). Returns null when
     * either point is missing or unknown (0,0), so callers can hide the text.
     */
    public static String getMeterBetweenPointsWithFormat(Context context, LbsPoint from, LbsPoint to) {
        if (!isValid(from) || !isValid(to)) {
            return null;
        }
        double meters = getMeterBetweenPoints(from, to);
        if (Math.round(meters) < 1000) {
            return Math.round(meters) + "m";
        }
        return new BigDecimal(meters / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * Group-buy flavour of the distance text: "850m" below one kilometre, otherwise kilometres
     * with two decimals ("1.25km"). Null when either point is missing or unknown (0,0).
     */
    public static String getGBMeterBetweenPointsWithFormat(LbsPoint from, LbsPoint to) {
        if (!isValid(from) || !isValid(to)) {
            return null;
        }
        return getDistance(getMeterBetweenPoints(from, to));
    }

    /**
     * Formats a distance given in metres: "850m" below one kilometre, otherwise kilometres with
     * at most two decimals ("1.25km", "3km"). Negative values give "0m".
     */
    public static String getDistance(double meters) {
        if (meters < 0 || Double.isNaN(meters)) {
            meters = 0;
        }
        if (Math.round(meters) < 1000) {
            return Math.round(meters) + "m";
        }
        BigDecimal km = new BigDecimal(meters / 1000).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return km.toPlainString() + "km";
    }
}
