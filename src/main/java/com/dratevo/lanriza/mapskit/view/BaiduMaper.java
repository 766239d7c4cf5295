/*
 * Adapts a Baidu `MapView` to the `IMaper` interface: it centers and zooms the map, places bitmap
 * markers and passes lifecycle calls on to the view. Callers must call `setMapView` before `init`,
 * because `init` reads the map from that view, and `init` must run before `addMarker`, which needs
 * the map. The own position stored by `init` is the camera target and the fallback spot for
 * markers. `setZoom` updates the shared status builder and, once the map exists, the live map as
 * well.
 */
package com.dratevo.lanriza.mapskit.view;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.dratevo.lanriza.mapskit.R;

public class BaiduMaper implements IMaper<MapView, BaiduMap> {
    protected MapView mMapView;
    protected BaiduMap mBaiduMap;
    /**
     * Default zoom level, used by `init` unless `setZoom` changed it beforehand.
     */
    protected float mZoom = 18;

    /**
     * The same builder is reused. setZoom changes only its target and zoom, and init applies
     * builder.build() to the map; after init setZoom also applies the zoom to the map directly.
     */
    protected MapStatus.Builder builder = new MapStatus.Builder();

    /**
     * Own position from `init`; it is the builder's camera target and the place where markers with
     * a zero coordinate go.
     */
    protected LatLng mSelf;
    protected UiSettings mUiSettings;

    @Override
    public BaiduMap getMap() {
        return mBaiduMap;
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public int getLayoutIdForMap() {
        return R.layout.view_baidu_map;
    }

    @Override
    public void setMapView(View mapView) {
        this.mMapView = (MapView) mapView;
    }

    @Override
    public void init(double latitude, double longitude) {

        // Needs `setMapView` to have run first, since the map comes from the stored view.
        mBaiduMap = mMapView.getMap();
        mSelf = new LatLng(latitude, longitude);

        // `mBaiduMap` is already set here, so `setZoom` also sends a zoom update; it points the
        // builder at `mSelf`, and the next two lines then center the map on it.
        setZoom(mZoom);
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.setMapStatus(update);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
    }

    @Override
    public void setZoom(float zoom) {
        // After init the new zoom is also applied to the map.
        mZoom = zoom;
        builder.target(mSelf).zoom(mZoom);
        if (mBaiduMap != null)
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mZoom));
    }

    @Override
    public void moveCenterCamera(double latitude, double longitude) {

    }

    @Override
    public void moveCenterCamera(double latitude, double longitude, float zoom) {

    }

    @Override
    public void addMarker(Bitmap bitmap, double latitude, double longitude, String... key) {
        if (bitmap == null) return;
        LatLng latLng;
        // A coordinate of exactly 0 in either argument sends the marker to `mSelf`, so `(0,
        // 116.4)` lands at the own position, not on the equator.
        if (latitude == 0 || longitude == 0) {
            latLng = mSelf;
        } else {
            latLng = new LatLng(latitude, longitude);
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(descriptor);

        // Needs `init` to have set `mBaiduMap`.
        mBaiduMap.addOverlay(markerOptions);
    }

    @Override
    public void removeMarker(double latitude, double longitude) {

    }

    @Override
    public void removeMarker(String s) {

    }

    @Override
    public void setOnCameraStateListener(OnCameraStateListener l) {

    }

    @Override
    public void setGesturesEnabled(boolean enable) {

    }

    @Override
    public void setMyLocationEnabled(boolean enable) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void onResume() {
        // The null checks let lifecycle calls arrive before `setMapView` without failing.
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {
        if (mMapView != null)
            mMapView.onDestroy();
    }
}
