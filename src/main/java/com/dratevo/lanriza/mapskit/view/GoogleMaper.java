/*
 * Adapts a Google `MapView` to the `IMaper` interface, where the map itself arrives later through
 * `getMapAsync`. Until `onMapReady` sets `mGoogleMap`, the zoom, center, gesture and my-location
 * setters only store their values, and `addMarker` queues bitmaps by position. `onMapReady` then
 * applies the stored settings, centers the camera and adds the queued markers. Placed markers are
 * kept in `mMarkerMap` so the two `removeMarker` methods can find them. Camera move and idle
 * callbacks update a small state value, so the listener hears one idle report per movement.
 */
package com.dratevo.lanriza.mapskit.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.lbs.LbsMgr;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class GoogleMaper implements IMaper<MapView, GoogleMap>, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveListener {
    protected MapView mMapView;
    protected GoogleMap mGoogleMap;
    protected float mZoom = 15.5f;

    /**
     * Placed markers, keyed by the caller's first key or else by the position text "lat,lng".
     */
    protected Map<String, Marker> mMarkerMap;

    /**
     * Pending marker keys and bitmaps, keyed by position; a second pending marker at the same
     * position replaces the first.
     */
    protected Map<LatLng, String> mMarkerKeyMap;
    protected Map<LatLng, Bitmap> mMarkerBitMap;

    /**
     * Center used for camera moves, for markers with a zero coordinate and for the location
     * button's recentering.
     */
    protected LatLng mSelf;

    protected OnCameraStateListener mOnCameraStateListener;
    // -1: initial, 0: idle, 1: moving
    protected int mCameraMoveValue = -1;
    /**
     * Stored so that `onMapReady` can apply them when the map arrives.
     */
    protected boolean mGesturesEnable = true;
    protected boolean mMyLocationEnable = true;

    @Override
    public int getLayoutIdForMap() {
        return R.layout.view_google_map;
    }

    @Override
    public GoogleMap getMap() {
        return mGoogleMap;
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public void setMapView(View mapView) {
        MapsLogger.e("MapView>>>>" + mapView);
        this.mMapView = (MapView) mapView;

    }

    @Override
    public void init(double latitude, double longitude) {
        // The marker maps are created here, so `addMarker`, `removeMarker` and `clear` need `init`
        // to have run first.
        mMarkerMap = new HashMap<>();

        mMarkerKeyMap = new HashMap<>();
        mMarkerBitMap = new HashMap<>();

        mSelf = new LatLng(latitude, longitude);
        GoogleMapOptions options = new GoogleMapOptions();
        options.zoomControlsEnabled(true);
        // The view gets a null saved state; `getMapAsync` later delivers the map to `onMapReady`.
        mMapView.onCreate(null);
        mMapView.getMapAsync(this);
    }

    @Override
    public void setZoom(float zoom) {
        // Before the map is ready, only the stored zoom changes; `onMapReady` uses it.
        this.mZoom = zoom;
        if (mGoogleMap != null)
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSelf, mZoom));
    }

    @Override
    public void moveCenterCamera(double latitude, double longitude) {
        // Before the map is ready, the new center is only stored; onMapReady centers on it.
        mSelf = new LatLng(latitude, longitude);
        if (mGoogleMap != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSelf, mZoom));
        } else {
            MapsLogger.e("Map not initia.");
        }

    }

    @Override
    public void moveCenterCamera(double latitude, double longitude, float zoom) {
        // Stores both values, so later recentering and `onMapReady` keep this zoom too.
        mZoom = zoom;
        mSelf = new LatLng(latitude, longitude);
        if (mGoogleMap != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSelf, mZoom));
        } else {
            MapsLogger.e("Map not initia.");
        }
    }

    @Override
    public void addMarker(Bitmap bitmap, double latitude, double longitude, String... key) {
        if (bitmap == null) return;
        LatLng latLng;
        // A coordinate of exactly 0 in either argument places the marker at `mSelf`.
        if (latitude == 0 || longitude == 0) {
            latLng = mSelf;
        } else {
            latLng = new LatLng(latitude, longitude);
        }
        if (mGoogleMap == null) {
            // map not ready yet: keep the marker until onMapReady
            if (key.length > 0 && !TextUtils.isEmpty(key[0]))
                mMarkerKeyMap.put(latLng, key[0]);
            mMarkerBitMap.put(latLng, bitmap);
        } else {
            addMarkerForLatLon(bitmap, latLng, key);
        }
    }

    private void addMarkerForLatLon(Bitmap bitmap, LatLng latLng, String... key) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(bitmap));
        Marker marker = mGoogleMap.addMarker(markerOptions);
        // The marker is registered under the key if given, otherwise under text such as
        // "31.2,121.5" built from the doubles.
        if (marker != null) {
            if (key.length > 0 && !TextUtils.isEmpty(key[0])) {
                mMarkerMap.put(key[0], marker);
            } else {
                mMarkerMap.put(latLng.latitude + "," + latLng.longitude, marker);
            }
        }
    }

    @Override
    public void removeMarker(double latitude, double longitude) {
        // Rebuilds the same "lat,lng" text as `addMarkerForLatLon`, so it only finds markers that
        // were added without a key.
        String key = latitude + "," + longitude;
        if (mMarkerMap.containsKey(key)) {
            mMarkerMap.get(key).remove();
            mMarkerMap.remove(key);
        }
    }

    @Override
    public void removeMarker(String key) {
        if (mMarkerMap.containsKey(key)) {
            mMarkerMap.get(key).remove();
            mMarkerMap.remove(key);
        }
    }

    @Override
    public void setOnCameraStateListener(OnCameraStateListener l) {
        this.mOnCameraStateListener = l;
    }

    @Override
    public void setGesturesEnabled(boolean enable) {
        this.mGesturesEnable = enable;
        if (mGoogleMap != null) {
            mGoogleMap.getUiSettings().setAllGesturesEnabled(mGesturesEnable);
        }
    }

    @Override
    public void setMyLocationEnabled(boolean enable) {
        this.mMyLocationEnable = enable;
        if (mGoogleMap != null) {
            this.mGoogleMap.setMyLocationEnabled(enable);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(mMyLocationEnable);
        }
    }

    @Override
    public void clear() {
        // The Google map clears its own markers; the local maps are cleared next so stale `Marker`
        // handles are not reused.
        if (mGoogleMap != null)
            mGoogleMap.clear();
        mMarkerMap.clear();
        // Markers still waiting for the map are dropped too, so onMapReady doesn't bring them back.
        mMarkerKeyMap.clear();
        mMarkerBitMap.clear();
    }


    @Override
    public void onResume() {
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
        if (mMapView != null)
            mMapView.onStop();
    }

    @Override
    public void onDestory() {
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapsLogger.e("GoogleMap OnMapReady..");
        mGoogleMap = googleMap;
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Starts from an empty map; markers are added again below from the pending queue.
        mGoogleMap.clear();
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnCameraMoveListener(this);
        mGoogleMap.getUiSettings().setScrollGesturesEnabledDuringRotateOrZoom(false);
        mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
        mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
        // Applies the gesture flag stored by `setGesturesEnabled` before the map was ready.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(mGesturesEnable);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
        // The map refuses its my-location layer without a location grant, so it stays off then.
        if (LbsMgr.get().hasPermission(mMapView.getContext())) {
            mGoogleMap.setMyLocationEnabled(mMyLocationEnable);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(mMyLocationEnable);
        }
        // Looks up the child view with id 2 inside the map view; the setup below runs only if it
        // exists and my-location is on.
        final View locationButton = mMapView.findViewById(2);

        if (locationButton != null && mMyLocationEnable) {
            // The map is set by now, so this marker is added directly at `mSelf` (the zero
            // coordinates select it) and registered under `mSelf`'s position text.
            addMarker(MapUtil.getBitmapForDrawableRes(mMapView.getContext(), R.drawable.ic_my_location), 0, 0);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on left bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // A rule value of 0 removes that alignment, so only the bottom and left rules remain.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            // Converts 40 dp to pixels, for example 80 px at a density of 2.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mMapView.getContext().getResources().getDisplayMetrics());
            rlp.setMargins(margin, margin, margin, margin);
            locationButton.setLayoutParams(rlp);
            locationButton.setVisibility(View.VISIBLE);
            // A click recenters on `mSelf` at the current zoom and reports `mSelf` to the listener
            // right away, without waiting for the idle callback.
            locationButton.setOnClickListener(v -> {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSelf, mZoom));
                if (mOnCameraStateListener != null) {
                    mOnCameraStateListener.onCameraIdle(mSelf.latitude, mSelf.longitude);
                }
            });
        }

        // Centers on the stored `mSelf` and `mZoom`, so moves and zoom changes requested before
        // the map was ready take effect.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mSelf, mZoom));
        if (!mMarkerBitMap.isEmpty()) {
            for (Map.Entry<LatLng, Bitmap> entry : mMarkerBitMap.entrySet()) {
                LatLng key = entry.getKey();
                Bitmap value = entry.getValue();
                // A missing key is passed as "", so that marker is registered under its position
                // text.
                addMarkerForLatLon(value, key, mMarkerKeyMap.containsKey(key) ? mMarkerKeyMap.get(key) : "");
            }
            MapsLogger.e("clear...");
            mMarkerBitMap.clear();
        }
    }

    @Override
    public void onCameraIdle() {
        // Keeps `mZoom` in step with user zooming, so later recentering uses the zoom the user
        // left.
        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        mZoom = cameraPosition.zoom;
        MapsLogger.e("mCameraMoveValue===" + mCameraMoveValue);
        // The listener is told only when the state was initial (-1) or moving (1); two idle
        // callbacks with no move between them give one report.
        if (mCameraMoveValue != 0) {
            mCameraMoveValue = 0;
            if (mOnCameraStateListener != null) {
                MapsLogger.e("onCameraIdle===" + cameraPosition.target.latitude + "," + cameraPosition.target.longitude);
                mOnCameraStateListener.onCameraIdle(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    }

    @Override
    public void onCameraMove() {
        // Marks the camera as moving, so the next idle callback reports the new center.
        mCameraMoveValue = 1;
    }
}
