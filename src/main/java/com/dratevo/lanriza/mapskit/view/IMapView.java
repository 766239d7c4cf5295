/*
 * Wraps a map provider obtained from MapsMgr in a ConstraintLayout and forwards lifecycle, camera,
 * marker and search calls to it. Construction inflates the container layout and fetches the
 * IMaper. start must then be called once to inflate the provider's own map layout into the
 * ViewStub and initialise the map at a point. The camera and marker methods use mIMaper without
 * null checks, while the lifecycle and search methods skip work when it is null. The POI and
 * district searchers are created lazily on the first search and bound to the same map.
 */
package com.dratevo.lanriza.mapskit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapsMgr;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.district.IDistrictResultListener;
import com.dratevo.lanriza.mapskit.district.IDistrictSearcher;
import com.dratevo.lanriza.mapskit.poi.IPoiResultListener;
import com.dratevo.lanriza.mapskit.poi.IPoiSearcher;

import java.util.ArrayList;

/**
 * 地图处理
 */
public class IMapView extends ConstraintLayout {

    ViewStub mViewStub;
    /**
     * Fetched from MapsMgr at construction; the null checks elsewhere allow for it being absent.
     */
    IMaper mIMaper;
    //是否使用备用的地图
    boolean isUseSpareMaps;
    /**
     * 地图兴趣点
     */
    IPoiSearcher mIPoiSearcher;
    /**
     * 行政区域查询
     */
    IDistrictSearcher mIdistrictSearcher;

    public IMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void onResume() {

        if (mIMaper != null) {
            mIMaper.onResume();
        }
    }

    public void onPause() {

        if (mIMaper != null) {

            mIMaper.onPause();
        }
    }

    public void onStop() {

        if (mIMaper != null) {

            mIMaper.onStop();
        }
    }

    public void onDestory() {

        if (mIMaper != null) {

            mIMaper.onDestory();
            // The release is nested inside the map check, so the POI searcher is released only
            // when a map exists.
            if (mIPoiSearcher != null) mIPoiSearcher.release();
        }
    }


    private void init() {

        inflate(getContext(), R.layout.view_i_map, this);
        mViewStub = findViewById(R.id.viewStub);
        isUseSpareMaps = MapsMgr.get().isUseSpareMaps();

        mIMaper = MapsMgr.get().getIMap();
    }

    public IMaper getIMap() {
        return mIMaper;
    }

    /**
     * Creates the POI searcher once and attaches it to the IMaper wrapper itself; later searches
     * reuse that instance.
     */
    private void getIPoiSearcher() {

        if (mIPoiSearcher == null) {

            mIPoiSearcher = MapsMgr.get().getIPoiSearcher();
            mIPoiSearcher.setMap(mIMaper);
        }
    }

    /**
     * Unlike the POI searcher, this one is bound to the underlying object returned by getMap()
     * rather than to the wrapper.
     */
    private void getIDistrictSearcher() {

        if (mIdistrictSearcher == null) {

            mIdistrictSearcher = MapsMgr.get().getIDistrictSearcher();
            mIdistrictSearcher.setMap(mIMaper.getMap());
        }
    }

    public void start(LbsPoint point) {

        // A ViewStub can be inflated only once, so calling start a second time fails because the
        // stub has already been replaced.
        mViewStub.setLayoutResource(mIMaper.getLayoutIdForMap());
        View v = mViewStub.inflate();

        // The inflated view is handed to the provider before init runs with the start coordinates.
        mIMaper.setMapView(v);
        mIMaper.init(point.getLatitude(), point.getLongitude());
        mIMaper.addMarker(null, 0, 0);
    }

    public void moveCenterCamera(double latitude, double longitude) {

        mIMaper.moveCenterCamera(latitude, longitude);
    }

    public void moveCenterCamera(double latitude, double longitude, float zoom) {

        mIMaper.moveCenterCamera(latitude, longitude, zoom);
    }

    /**
     * 设置地图状态监听器
     */
    public void setOnCameraStateListener(OnCameraStateListener l) {

        if (mIMaper != null) {

            mIMaper.setOnCameraStateListener(l);
        }
    }

    public void addMarker(Bitmap bitmap, double latitude, double longitude, String... tag) {

        mIMaper.addMarker(bitmap, latitude, longitude, tag);
    }

    public void removeMarker(String tag) {

        mIMaper.removeMarker(tag);
    }

    public void removeMarker(double lat, double lon) {

        mIMaper.removeMarker(lat, lon);
    }

    /**
     * 周边搜索
     *
     * @param latitude    参照点纬度
     * @param longitude   参照点经度
     * @param distance    多少米
     * @param poiType     搜索的poi类型
     * @param _100Will    是否声明日100w次调用
     * @param listener    监听器
     */
    public void searchPois(double latitude, double longitude, int distance, String[] poiType, boolean _100Will, IPoiResultListener listener) {

        if (mIMaper != null) {
            getIPoiSearcher();
            // A distance of zero or less falls back to 100 metres; for example, 0 or -5 becomes
            // 100.
            mIPoiSearcher.searchPois(latitude, longitude, distance <= 0 ? 100 : distance, poiType, _100Will, listener);
        } else {

            // Without a map the listener still gets a callback with an empty list, so callers are
            // not left waiting.
            if (listener != null) {
                listener.onMapPoisResult(new ArrayList<>());
            }
        }
    }

    /**
     * 行政区域查询
     *
     * @param districtName 行政区域名称
     * @param dataCity     城市
     * @param subDistrict  是否返回子行政区
     * @param listener     监听器
     */
    public void searchDistrict(String districtName, String dataCity, boolean subDistrict, IDistrictResultListener listener) {

        // Without a map this returns silently and the listener is never called, unlike searchPois.
        if (mIMaper != null) {
            getIDistrictSearcher();
            mIdistrictSearcher.searchDistrict(districtName, dataCity, subDistrict, listener);
        }
    }
}
