package com.dratevo.lanriza.mapskit.view;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One map provider behind IMapView. V is the provider's map view, M its map object. The wrapper
 * supplies the layout holding the map view, receives the inflated view through setMapView, and is
 * then initialised on a centre point.
 */
public interface IMaper<V, M> {

    M getMap();

    V getMapView();

    /** Layout inflated into IMapView's ViewStub; its root is the provider's map view. */
    int getLayoutIdForMap();

    void setMapView(View mapView);

    void init(double latitude, double longitude);

    void setZoom(float zoom);

    void moveCenterCamera(double latitude, double longitude);

    void moveCenterCamera(double latitude, double longitude, float zoom);

    /**
     * Adds a marker; a coordinate of exactly 0 means "at the init centre". key optionally names
     * the marker for removeMarker(String).
     */
    void addMarker(Bitmap bitmap, double latitude, double longitude, String... key);

    void removeMarker(double latitude, double longitude);

    void removeMarker(String key);

    void setOnCameraStateListener(OnCameraStateListener l);

    void setGesturesEnabled(boolean enable);

    void setMyLocationEnabled(boolean enable);

    void clear();

    void onResume();

    void onPause();

    void onStop();

    void onDestory();
}
