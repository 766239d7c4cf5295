/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which is not served and ships native
 * code. Only the members the app calls exist. There is no positioning here: a fix comes from the
 * System property "stub.location" ("lat,lng"), otherwise every request fails.
 */
package com.baidu.location;

/** Receives location results of a LocationClient. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
