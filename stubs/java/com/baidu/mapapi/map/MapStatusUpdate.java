/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A camera change, applied by BaiduMap.setMapStatus / animateMapStatus. */
public final class MapStatusUpdate {

    final MapStatus status;
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(MapStatus status, LatLng target, Float zoom) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
    }

    /** The status after applying this change to current. */
    MapStatus applyTo(MapStatus current) {
        MapStatus.Builder b = new MapStatus.Builder(current);
        if (status != null) {
            if (status.target != null) b.target(status.target);
            b.zoom(status.zoom).rotate(status.rotate).overlook(status.overlook);
        }
        if (target != null) b.target(target);
        if (zoom != null) b.zoom(zoom);
        return b.build();
    }
}
