/*
 * Lets the user pick a place on a Baidu map and returns it as a MapPoint. onCreate wires the views
 * and geocoder, then initLocation centers the map either on coordinates passed under "lbs" or on a
 * device fix from MyLocation. Once the map loads, a marker is pinned to the screen center. After
 * that, each finished map move bounces the marker and reverse-geocodes the new center, and the
 * callback stores the result in myMapPoint. Submitting returns that point with result code 1003
 * and finishes. Listener registration, startActivity and finish go through AopAspect, using join
 * points prepared in the static initializer.
 */
package com.dratevo.baidu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.R;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 地图选点页面：定位后对地图中心做逆地理编码，并返回选中的地址
 */
public class MapActivity extends ComponentActivity implements
        View.OnClickListener,
        OnGetGeoCoderResultListener , EasyPermissions.PermissionCallbacks{

    /**
     * Static join point descriptors, filled once by initJoinPoints: staticPart0 for startActivity,
     * staticPart1 to staticPart5 for the click listener registrations, and staticPart6 for finish.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;

    private final int mCurrentDirection = 0;
    /**
     * Marker icon decoded once at field initialization and reused by every addMarker call;
     * onDestroy recycles it, so it must not be used after that.
     */
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_icon_mylocation);
    /**
     * Passed by searchPoi as the reverse-geocode page number.
     */
    private int mLoadIndex = 0;
    /**
     * Map view, map and geocoder stay null until onCreate assigns them.
     */
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private GeoCoder mSearch = null;
    /**
     * The single center marker; null until the map finishes loading, and replaced rather than
     * added to by addMarker.
     */
    private Marker mMarker;
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    /**
     * Screen position of the marker, saved by addMarker; getTransformationPoint bounces the marker
     * from and back to it.
     */
    private Point mScreenCenterPoint;
    /**
     * Coordinates read from the "lbs" extra; when non-null they take the place of a device fix as
     * the starting center.
     */
    LbsPoint mLbsPoint;

    private ImageView iv_location;
    private LinearLayout lin_search;
    private TextView et_search;
    private ImageView iv_search;
    private RecyclerView recyclerView;
    private TextView tv_submit;
    private ConstraintLayout constrantlayout;

    private String adCode = "";

    private String longitude = "";
    private String latitude = "";
    private MapPoint myMapPoint = null;

    static {
        // Must run before any method builds a join point from the staticPart fields.
        initJoinPoints();
    }

    // 初始化埋点切面使用的连接点信息
    private static void initJoinPoints() {
        // Each makeMethodSig gives modifiers, name, declaring type, parameter types, parameter
        // names, exception types and return type as strings, the shape AspectJ's Factory expects.
        Factory factory = new Factory("MapActivity.java", MapActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 101);
        // Signatures for the five listener registrations in onCreate, in the same order; each
        // declaring type follows that field's view class.
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 112);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 114);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 116);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 118);
        staticPart5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 122);
        // Describes the call to finish made in chooseSuccess.
        staticPart6 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dratevo.baidu.MapActivity", "", "", "", "void"), 301);
    }

    /**
     * Opens this screen with an explicit intent. Only when the context is the Application does the
     * aspect get a before-call join point with the intent as argument. Any failure is rethrown
     * unchanged through sneakyThrow.
     */
    public static void startActivity(Context context) {
        try {
            Intent intent = new Intent(context, MapActivity.class);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the "lbs" extra first, because initLocation branches on it, then binds views and
     * registers click listeners through the aspect. The geocoder listener is set before
     * initLocation because, when a point was passed, initLocation calls searchPoi at once and that
     * result must reach onGetReverseGeoCodeResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            mLbsPoint = (LbsPoint) getIntent().getSerializableExtra("lbs");
            setContentView(R.layout.map_activity);
            mMapView = findViewById(R.id.bmapView);
            mBaiduMap = mMapView.getMap();
            iv_location = (ImageView) findViewById(R.id.iv_location);
            // Each registration builds a join point for the call and a closure whose state is
            // activity, view, listener and join point. The view receives the listener only through
            // the closure's run, which calls setOnClickListener_aroundBody0.
            JoinPoint locationPoint = Factory.makeJP(staticPart1, this, iv_location, this);
            AopAspect.aspectOf().setOnClickListenerAround(new MapActivity$AjcClosure1(
                    new Object[]{this, iv_location, this, locationPoint}).linkClosureAndJoinPoint(4112), this);
            lin_search = (LinearLayout) findViewById(R.id.lin_search);
            JoinPoint searchLayoutPoint = Factory.makeJP(staticPart2, this, lin_search, this);
            AopAspect.aspectOf().setOnClickListenerAround(new MapActivity$AjcClosure3(
                    new Object[]{this, lin_search, this, searchLayoutPoint}).linkClosureAndJoinPoint(4112), this);
            iv_search = (ImageView) findViewById(R.id.iv_search);
            JoinPoint searchIconPoint = Factory.makeJP(staticPart3, this, iv_search, this);
            AopAspect.aspectOf().setOnClickListenerAround(new MapActivity$AjcClosure5(
                    new Object[]{this, iv_search, this, searchIconPoint}).linkClosureAndJoinPoint(4112), this);
            et_search = (TextView) findViewById(R.id.et_search);
            JoinPoint searchTextPoint = Factory.makeJP(staticPart4, this, et_search, this);
            AopAspect.aspectOf().setOnClickListenerAround(new MapActivity$AjcClosure7(
                    new Object[]{this, et_search, this, searchTextPoint}).linkClosureAndJoinPoint(4112), this);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setFocusable(false);
            tv_submit = (TextView) findViewById(R.id.tv_submit);
            JoinPoint submitPoint = Factory.makeJP(staticPart5, this, tv_submit, this);
            AopAspect.aspectOf().setOnClickListenerAround(new MapActivity$AjcClosure9(
                    new Object[]{this, tv_submit, this, submitPoint}).linkClosureAndJoinPoint(4112), this);
            constrantlayout = (ConstraintLayout) findViewById(R.id.constrantlayout);

            // 初始化搜索模块，注册事件监听
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
            //初始化定位
            initLocation();

            // 地图加载完成后在地图中心添加标记
            mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // A null position makes addMarker place the marker at the current map center.
                    addMarker(null);
                }
            });
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // Moves that end before the map has loaded, and so before any marker exists,
                    // trigger neither bounce nor lookup.
                    if (mMarker == null) {
                        return;
                    }
                    // Bounces the marker, then reverse-geocodes the new center, so myMapPoint
                    // follows whatever lies under the marker after each move.
                    mMarker.setAnimation(getTransformationPoint());
                    mMarker.startAnimation();
                    Log.i("TAG", "onMapStatusChangeFinish: ");
                    searchPoi(mapStatus.target);
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Plain registrations run by the closures; activity and point are carried for the aspect but
     * unused here, and bodies 2 to 8 repeat this for the other views.
     */
    static final void setOnClickListener_aroundBody0(MapActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(MapActivity activity, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(MapActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody6(MapActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody8(MapActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * 发起搜索
     */
    public void searchPoi(LatLng latLng) {
        // Requests a reverse geocode of latLng with radius 1000 and page mLoadIndex; the answer
        // arrives later in onGetReverseGeoCodeResult. If mSearch is still null, the request is
        // silently dropped.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(1000)
                .pageNum(mLoadIndex);
        if (mSearch != null) {
            mSearch.reverseGeoCode(reverseGeoCodeOption);
        }
    }

    /**
     * Builds the marker bounce from the saved center to a point 100 pixels higher and back, e.g.
     * (540, 900) to (540, 800) to (540, 900). It has duration 500 and plays once more through
     * RESTART with repeat count 1. Returns null until addMarker has saved mScreenCenterPoint.
     */
    private Animation getTransformationPoint() {
        if (mScreenCenterPoint != null) {
            Point point = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation transformation = new Transformation(mScreenCenterPoint, point, mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            transformation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            return transformation;
        }
        return null;
    }

    /**
     * Last location pushed to the map's location layer, from either a device fix or the passed
     * point.
     */
    private MyLocationData myLocationData;
    /**
     * 定位到自己的位置
     */
    public void initLocation(){
        //开启图层定位
        mBaiduMap.setMyLocationEnabled(true);
        // Installs the fix callback and initializes MyLocation. Then it either centers on
        // mLbsPoint right away or calls start to wait for a device fix. With mLbsPoint set, start
        // is not called here, and the locate button's request is the other way to ask for a fix.
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                // Ignores null fixes or any arriving while mMapView is null. Otherwise it shows
                // the fix on the location layer with the custom icon, animates to it at zoom 18
                // and reverse-geocodes it at once instead of waiting for a move to finish.
                if (bdLocation != null && mMapView != null){
                    Log.i("TAG", "onReceiveLocation: " + bdLocation.getCityCode());
                    Log.i("TAG", "onReceiveLocation: " + bdLocation.getCountryCode());
                    Log.i("TAG", "onReceiveLocation: " + bdLocation.getAdCode());

                    myLocationData  = new MyLocationData.Builder()
                            .accuracy(0)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(mCurrentDirection)
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    mBaiduMap.setMyLocationData(myLocationData);
                    LatLng latLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());//定位到的坐标
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(18.0f);//地图缩放级别设为18
                    //地图显示模式为普通模式
                    //第三个参数设定自定义定位图标

                    BitmapDescriptor mcurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mylocation);
                    mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,mcurrentMarker));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    searchPoi(latLng);
                }
            }

            @Override
            public void locationError(int errorCode) {

            }
        });
        MyLocation.getInstance().init(this);
        // Passed coordinates take the same display path as a device fix: location layer, custom
        // icon, zoom 18 and an immediate reverse geocode.
        if (mLbsPoint != null){
            myLocationData  = new MyLocationData.Builder()
                    .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mLbsPoint.getLatitude())
                    .longitude(mLbsPoint.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(myLocationData);
            LatLng latLng = new LatLng(mLbsPoint.getLatitude(),mLbsPoint.getLongitude());//传入的坐标
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);//地图缩放级别设为18
            //地图显示模式为普通模式
            //第三个参数设定自定义定位图标

            BitmapDescriptor mcurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mylocation);
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,mcurrentMarker));
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            searchPoi(latLng);
        }else {
            MyLocation.getInstance().start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_location){//定位到当前的位置
            // The new fix returns through the locationSuccess callback installed in initLocation,
            // which recenters the map and reverse-geocodes the fix.
            MyLocation.getInstance().request();
        }else if (v.getId() == R.id.tv_submit){//选择当前的位置
            // myMapPoint holds the last reverse geocode; a failed one clears it, so submit then
            // reports failure instead of returning an earlier address.
            if (myMapPoint != null){
                chooseSuccess(myMapPoint);
            }else {
                Toast.makeText(this, "当前地址选择失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns mapPoint under the "data" extra with result code 1003, then hands the finish join
     * point to the aspect's onFinish before calling finish. If the aspect throws, finish is
     * skipped and the throwable is rethrown unchanged.
     */
    private void chooseSuccess(MapPoint mapPoint) {
        try {
            Intent intent = new Intent();
            intent.putExtra("data", mapPoint);
            setResult(1003, intent);
            JoinPoint finishPoint = Factory.makeJP(staticPart6, this, this);
            AopAspect.aspectOf().onFinish(finishPoint);
            finish();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * On a failed forward geocode, shows constrantlayout, hides the list and shows a toast. On
     * success, it centers the map on the found location, moves the marker there and
     * reverse-geocodes it so myMapPoint follows.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址找不到开放式地图
            constrantlayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(MapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        addMarker(geoCodeResult.getLocation());
        searchPoi(geoCodeResult.getLocation());
    }

    /**
     * 获取poi结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        // A failed reverse geocode clears myMapPoint and leaves adCode unchanged.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            myMapPoint = null;
            //逆地理编码失败开放式地图
            constrantlayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(MapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        //获取城市区号（注意这里是行政区域）
        adCode = reverseGeoCodeResult.getAdcode()+"";
        poiInfoList.clear();
        // MapPoint arguments in order: latitude, longitude, street, full address, city and
        // district, all taken from this result.
        myMapPoint = new MapPoint(reverseGeoCodeResult.getLocation().latitude,reverseGeoCodeResult.getLocation().longitude,
                reverseGeoCodeResult.getAddressDetail().street,reverseGeoCodeResult.getAddress(),reverseGeoCodeResult.getAddressDetail().city
        ,reverseGeoCodeResult.getAddressDetail().district);

        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        if (poiList != null){
            int size = poiList.size();
        }
    }

    /**
     * Keeps at most one center marker by removing the old one first. A null position means the
     * current map center, and a position whose latitude or longitude is exactly 0 adds no marker.
     */
    public void addMarker(LatLng latLng) {
        if (mMarker != null) {
            mMarker.remove();
        }
        if (latLng == null) {
            latLng = mBaiduMap.getMapStatus().target;
        }
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // The marker is pinned to this screen point through fixedScreenPosition, so it stays put
        // while the map moves under it; the point is also saved for the bounce animation.
        mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(latLng);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapA)
                .perspective(true)
                .fixedScreenPosition(mScreenCenterPoint);
        mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the marker icon, turns off the location layer and releases the map view, geocoder
        // and MyLocation; the map and geocoder fields are used unchecked, so onCreate must have
        // assigned them.
        bitmapA.recycle();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        mSearch.destroy();

        MyLocation.getInstance().destroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1001 starts location, the same code onRequestPermissionsResult
        // forwards.
        if (requestCode == 1001) {
            MyLocation.getInstance().start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for 1001 are passed to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied on this activity.
        if (requestCode == 1001){
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    // 原样重新抛出切面抛出的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable, checked or not, escapes
        // with no throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so each catch block ends in a throw.
        throw (T) thrown;
    }
}
