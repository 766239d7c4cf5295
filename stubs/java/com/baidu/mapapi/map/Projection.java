/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between map coordinates and view pixels with a Web-Mercator projection around the
 * current camera centre (256-px tiles, zoom as in MapStatus). The centre maps to the middle of the
 * map view.
 */
public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private static double worldX(double lng, double scale) {
        return (lng + 180.0) / 360.0 * scale;
    }

    private static double worldY(double lat, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double scale = 256.0 * Math.pow(2, status.zoom);
        LatLng c = status.target == null ? new LatLng(0, 0) : status.target;
        double dx = worldX(latLng.longitude, scale) - worldX(c.longitude, scale);
        double dy = worldY(latLng.latitude, scale) - worldY(c.latitude, scale);
        return new Point((int) Math.round(map.viewWidth() / 2.0 + dx), (int) Math.round(map.viewHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double scale = 256.0 * Math.pow(2, status.zoom);
        LatLng c = status.target == null ? new LatLng(0, 0) : status.target;
        double x = worldX(c.longitude, scale) + (point.x - map.viewWidth() / 2.0);
        double y = worldY(c.latitude, scale) + (point.y - map.viewHeight() / 2.0);
        double lng = x / scale * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
