/*
 * Wraps one Baidu LocationClient in a process-wide singleton that reports a single fix per trigger
 * to a settable LocationResultsListener. init must run first: it builds the client and registers
 * the inner MyLocationListener. After that, start, start1 or request each reset the shared isFrist
 * flag and ask for a fix. The inner listener passes only the first result after each trigger to
 * locationSuccess or locationError, chosen by its type code. destroy unregisters the inner
 * listener and stops the client.
 */
package com.dratevo.baidu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyLocation {
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClient mLocClient;
    private Context context;
    private static final int LOCATION = 1001;
    private static MyLocation instance;
    private LocationResultsListener locationResultsListener;

    public LocationResultsListener getLocationResultsListener() {
        return locationResultsListener;
    }

    public void setLocationResultsListener(LocationResultsListener locationResultsListener) {
        this.locationResultsListener = locationResultsListener;
    }

    /**
     * One-shot gate shared with MyLocationListener. Each trigger sets it to true and the first
     * result clears it, so any further results from the same run are dropped.
     */
    private boolean isFrist = true;

    public static MyLocation getInstance() {
        if (instance == null) {
            instance = new MyLocation();
        }
        return instance;
    }


    /**
     * Builds a new client with scan span 0 and registers myListener on it; the two init overloads
     * differ only in scan span.
     */
    public void init(Context context) {
        this.context = context;
        // 定位初始化
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(0);
        option.setOpenGps(true); //打开gps
        option.setCoorType("gcj02"); //设置坐标类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        mLocClient.setLocOption(option);
    }

    /**
     * Any results beyond the first that the chosen scan span produces still reach
     * MyLocationListener, but they are dropped until the next trigger resets isFrist.
     */
    public void init(Context context, int scanSpan) {
        this.context = context;
        // 定位初始化
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(scanSpan);
        option.setOpenGps(true); //打开gps
        option.setCoorType("gcj02"); //设置坐标类型
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);

        mLocClient.setLocOption(option);
    }

    /**
     * Returns without doing anything before init has stored a context. If a permission is missing,
     * the stored context is cast to Activity, so a non-Activity context throws here.
     */
    @AfterPermissionGranted(LOCATION)
    public void start() {
        if (context == null) {
            return;
        }
        isFrist = true;

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(context, perms)) {
            mLocClient.start();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions((Activity) context, "获取定位权限", LOCATION, perms);
        }
    }

    public boolean hasLocationPermission(Context context) {
        // True only when both fine and coarse location are held; it checks the argument rather
        // than the stored context, so it works before init.
        boolean hasPermission = EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return hasPermission ? true : false;
    }

    /**
     * Unlike start, this has no permission check and no null check, so init must have run first.
     */
    public void start1() {
        isFrist = true;
        mLocClient.start();
    }

    public void request() {
        if (null != mLocClient) {
            isFrist = true;
            mLocClient.requestLocation();
        }
    }


    /**
     * 停止定位
     */
    public void destroy() {
        // The client object is kept after stop, but myListener is registered only in init, so a
        // later start delivers nothing unless init runs again.
        if (null != mLocClient) {
            // 取消监听函数
            if (null != myListener) {
                mLocClient.unRegisterLocationListener(myListener);
            }
            mLocClient.stop();
        }
    }

    public interface LocationResultsListener {
        void locationSuccess(BDLocation location);

        void locationError(int code);
    }


    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 每次启动只处理第一次定位结果
            if (!isFrist) {
                return;
            }
            isFrist = false;
            int locType = location.getLocType();//161,61
            // Only 61 and 161 count as success; any other code, for example 62, is passed
            // unchanged to locationError.
            if (locType != 61 && locType != 161) {//定位错误
                locationResultsListener.locationError(locType);
            } else {//定位成功
                locationResultsListener.locationSuccess(location);
            }
        }
    }

}
