/*
 * Drives the Baidu LocationClient through init, start, cancleLoop and release, and funnels every
 * fix into handleLocation. That method filters by location type, copies the address fields into an
 * LbsPoint and hands it to the IPareLbs given to init, either at once or after an asynchronous POI
 * search. An interval of 0 in LbsConfig means a single request: the client is stopped after the
 * first usable fix, while failed fixes leave it running. init must run before start, which does
 * nothing while the client is null, including after release.
 */
package com.dratevo.lanriza.mapskit.lbs;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dratevo.lanriza.mapskit.IPareLbs;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.poi.BaiduPoiSearcher;

/**
 * Location provider built on the Baidu LocationClient, in GCJ-02 like the Google provider. Each
 * successful fix (GPS, network or offline) becomes an LbsPoint with its address parts; with POIs
 * enabled the nearby places of a Baidu reverse geocode are attached before it is reported. A
 * failed fix is only logged.
 */
public class BaiduLbs implements ILbsProvider {

    /** Baidu location types that carry a usable fix: GPS, offline (cache) and network. */
    private static final int TYPE_GPS = 61;
    private static final int TYPE_OFFLINE = 66;
    private static final int TYPE_NETWORK = 161;

    protected LocationClient mClient;
    protected LbsConfig mLbsConfig;
    protected IPareLbs mIPareLbs;
    protected BaiduPoiSearcher mPoiSearcher;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            handleLocation(location);
        }
    };

    @Override
    public void init(Context context, LbsConfig lbsConfig, IPareLbs iPareLbs) {
        mLbsConfig = lbsConfig;
        mIPareLbs = iPareLbs;
        mClient = new LocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // The interval is a long but the option takes an int, so it is capped: 3,000,000,000 ms
        // becomes Integer.MAX_VALUE.
        option.setScanSpan((int) Math.min(Integer.MAX_VALUE, lbsConfig.getIntervalMills()));
        option.setIgnoreKillProcess(false);
        mClient.setLocOption(option);
        mClient.registerLocationListener(mListener);
        MapsLogger.e("initBaidu...." + lbsConfig.getIntervalMills());
    }

    @Override
    public void start() {
        if (mClient != null) {
            // Removing before adding puts back a listener that a single-shot fix removed, without
            // attaching one that is already registered a second time.
            mClient.unRegisterLocationListener(mListener);
            mClient.registerLocationListener(mListener);
            mClient.start();
        }
    }

    @Override
    public void cancleLoop() {
        // Only periodic mode is stopped here; a single-shot client is left to stop itself in
        // handleLocation after its first usable fix.
        if (mClient != null && mLbsConfig != null && mLbsConfig.getIntervalMills() != 0) {
            mClient.stop();
        }
    }

    @Override
    public void release() {
        if (mClient != null) {
            mClient.unRegisterLocationListener(mListener);
            mClient.stop();
            mClient = null;
        }
        if (mPoiSearcher != null) {
            mPoiSearcher.release();
            mPoiSearcher = null;
        }
    }

    protected void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        int type = location.getLocType();
        // Any other type is a failure code. The client keeps running, so in single-shot mode a
        // failed attempt does not end the request.
        if (type != TYPE_GPS && type != TYPE_NETWORK && type != TYPE_OFFLINE) {
            MapsLogger.e("Baidu location failed, locType=" + type);
            return;
        }
        LbsPoint point = new LbsPoint(location.getLatitude(), location.getLongitude());
        point.setCountry(location.getCountry());
        point.setProvince(location.getProvince());
        point.setCity(location.getCity());
        point.setDistrict(location.getDistrict());
        point.setStreet(location.getStreet());
        point.setStreetNumber(location.getStreetNumber());
        point.setAddress(location.getAddrStr());
        point.setCityCode(location.getCityCode());
        point.setCountryCode(location.getCountryCode());
        point.setAdCode(location.getAdCode());
        MapsLogger.e("Baidu location>>" + point.getLatitude() + "," + point.getLongitude());

        // Captured so the POI callback reports to the receiver known when the fix arrived.
        IPareLbs target = mIPareLbs;
        if (mLbsConfig != null && mLbsConfig.isNeedPoi()) {
            if (mPoiSearcher == null) {
                mPoiSearcher = new BaiduPoiSearcher();
            }
            // The point is reported only from this callback, with the found POIs copied in by
            // setPois; if the callback never runs, this fix is never delivered.
            mPoiSearcher.searchPois(point.getLatitude(), point.getLongitude(), 150,
                    new String[]{"point_of_interest", "establishment"}, false, maps -> {
                        point.setPois(maps);
                        if (target != null) target.result(point);
                    });
        } else if (target != null) {
            target.result(point);
        }
        // 单次请求
        if (mLbsConfig == null || mLbsConfig.getIntervalMills() == 0) {
            if (mClient != null) {
                mClient.unRegisterLocationListener(mListener);
                mClient.stop();
            }
        }
    }
}
