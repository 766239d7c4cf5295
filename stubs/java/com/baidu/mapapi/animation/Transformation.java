/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.animation;

import android.graphics.Point;

import java.util.Arrays;
import java.util.List;

/** Moves a marker through screen points (only the points are kept here). */
public class Transformation extends Animation {

    private final List<Point> points;

    public Transformation(Point... points) {
        this.points = Arrays.asList(points);
    }

    public List<Point> getPoints() {
        return points;
    }
}
