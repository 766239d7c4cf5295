/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi;

/** Coordinate systems the SDK can be told to use. */
public enum CoordType {
    BD09LL,
    GCJ02
}
