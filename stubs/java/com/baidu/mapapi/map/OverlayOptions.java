/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

/** Description of something to draw on the map; BaiduMap.addOverlay turns it into an Overlay. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
