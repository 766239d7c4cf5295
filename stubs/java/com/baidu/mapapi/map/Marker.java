/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

/** A marker on the map. startAnimation only reports start and end to the animation listener. */
public final class Marker extends Overlay {

    private LatLng position;
    private BitmapDescriptor icon;
    private Point fixedScreenPosition;
    private Animation animation;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        fixedScreenPosition = options.fixedScreenPosition;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Point getFixedScreenPosition() {
        return fixedScreenPosition;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) {
            animation.run();
        }
    }

    public void cancelAnimation() {
        if (animation != null) {
            animation.cancel();
        }
    }
}
