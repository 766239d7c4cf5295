/*
 * Lets the user pick a place on a map and hands it back to the calling screen as a MapPoint.
 * onCreate wires the views, creates the geocoder and POI search, then initLocation centres the map
 * either on an LbsPoint passed under "lbs" or on a device fix from MyLocation. Whenever the map
 * stops moving, the centre marker bounces and the centre is reverse-geocoded; that result becomes
 * myMapPoint, the shared current pick whose address the marker label shows. Pressing search on the
 * keyboard runs a city-limited keyword search into poiInfoList, which feeds the list. Tapping a
 * row or the submit button finishes with result code 1003 and the point under "data".
 */
package com.dratevo.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dratevo.baidu.viewholder.SearchPoiHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.R;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *
 * 百度  选择地址页面
 *
 */
public class BDChooseAddressActivity extends ComponentActivity implements View.OnClickListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener
        , EasyPermissions.PermissionCallbacks {  //实现地图模块服务接口接口
    /**
     * Icon of the current-location marker; the previous one is recycled before a new one is made,
     * and again in onDestroy.
     */
    private BitmapDescriptor bitmapLocation;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Marker for the latest location fix; it is removed before a new one is added, so at most one
     * is on the map.
     */
    private Marker mMarkerLocation;
    private LinearLayout ll_location, lin_submit, lin_search;
    private TextView tv_submit;
    private TextView tv_title;
    private ImageView iv_back, iv_search,iv_location;
    private EditText et_search;
    /**
     * Panel shown when a search finds nothing and hidden whenever the result list is shown.
     */
    private ConstraintLayout constrantlayout;
    private RecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    //搜索 第一步：创建PoiSearch对象
    private PoiSearch mPoiSearch = null;
    /**
     * Page number for reverse geocoding; nothing in this class assigns it, so every request asks
     * for page 0.
     */
    private int mLoadIndex = 0;
    /**
     * Geocoder whose results come back to this activity's onGetGeoCodeResult and
     * onGetReverseGeoCodeResult.
     */
    private GeoCoder mSearch = null;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and then
     * notifyDataSetChanged is called, so the adapter keeps seeing the same list object.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    /**
     * Current pick; null until a reverse geocode succeeds or a row is tapped, and submit refuses
     * to finish while it is null.
     */
    private MapPoint myMapPoint = null;
    /**
     * Starting point; if still null when initLocation runs, it is read from the "lbs" extra.
     */
    protected LbsPoint mLbsPoint;

    private ImageView iv_tip_finish;
    private TextView tv_tip_value;
    private RelativeLayout releative_tip;


    private TextView tv_place;
    private ImageView iv_marker;
    /**
     * City used to scope keyword searches; empty until a location fix or a reverse geocode fills
     * it in.
     */
    String cityStr = "";

    /**
     * Read from the intent with a default of true; false turns the screen into a view-only mode
     * with map gestures off and the locate and submit controls hidden.
     */
    private boolean isAllGesturesEnabled = true;

    /**
     * Language codes compared against the stored setting in attachBaseContext.
     */
    private static final String CHINESE = "zh";
    private static final String ENGLISH = "en";
    private static final String SYSTEM = "system";

    /**
     * Intent extra that, when true, shows the tip banner.
     */
    public static final String KEY_IS_AE = "isAE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language switch happens before setContentView, so the inflated layout and the title
        // strings use the chosen locale.
        if (!BaseApplication.getInstance().isFollowSystemLanguage()) {
            AppLanguageUtils.changeAppLanguage(this, BaseApplication.getInstance().getAppLanguage(this));
        }
        setContentView(R.layout.map_activity);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        isAllGesturesEnabled=getIntent().getBooleanExtra("isAllGesturesEnabled",true);
        mBaiduMap.getUiSettings().setAllGesturesEnabled(isAllGesturesEnabled);
        iv_location=findViewById(R.id.iv_location);
        lin_search = findViewById(R.id.lin_search);
        lin_search.setOnClickListener(this);

        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        et_search = findViewById(R.id.et_search);

        et_search.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setFocusable(false);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        iv_tip_finish = findViewById(R.id.iv_tip_finish);
        iv_tip_finish.setOnClickListener(this);
        releative_tip = findViewById(R.id.releative_tip);
        tv_tip_value = findViewById(R.id.tv_tip_value);


        iv_marker = findViewById(R.id.iv_marker);
        tv_place = findViewById(R.id.tv_place);
        ll_location = findViewById(R.id.ll_location);
        ll_location.setOnClickListener(this);
        lin_submit = findViewById(R.id.lin_submit);
        tv_tip_value.setSelected(true);

        constrantlayout = findViewById(R.id.constrantlayout);

        tv_title = findViewById(R.id.tv_title);

        Log.i("TAG", "onCreate: ======11111================" + AppLanguageUtils.getCurrentLanguage());
        // In view-only mode the title changes and the locate button and submit bar are removed
        // from the layout.
        if (!isAllGesturesEnabled) {
            tv_title.setText(getResources().getString(R.string.view_positioning));
            ll_location.setVisibility(View.GONE);
            lin_submit.setVisibility(View.GONE);
        } else {
            tv_title.setText(getResources().getString(R.string.addr_choose));
        }
        //设置RecyclerView数据
        adapter = new RecyclerViewAdapter<SearchPoiHolder, PoiInfo>(poiInfoList) {
            @Override
            public void onViewAttachedToWindow(SearchPoiHolder holder) {
                super.onViewAttachedToWindow(holder);
                holder.setOnItemOnclick(new SearchPoiHolder.onItemOnclick() {
                    @Override
                    public void onClick(PoiInfo info) {
                        // Reusing the existing point overwrites only these six fields; anything
                        // else it carries stays as it was. The screen then closes at once with
                        // this point.
                        if (myMapPoint != null) {
                            myMapPoint.setLatitude(info.location.latitude);
                            myMapPoint.setLongitude(info.location.longitude);
                            myMapPoint.setName(info.name);
                            myMapPoint.setAddress(info.address);
                            myMapPoint.setCity(info.city);
                            myMapPoint.setArea(info.area);
                        } else {
                            myMapPoint = new MapPoint(info.location.latitude, info.location.longitude, info.name, info.address, info.city,info.area);
                        }
                        chooseSuccess(myMapPoint);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //输入监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search box empties the result list and hides both the list and the
                // empty panel, so the map shows again.
                if (TextUtils.isEmpty(editable.toString())) {
                    poiInfoList.clear();
                    adapter.notifyDataSetChanged();
                    constrantlayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a keyword search. Returning false for
                // any other action leaves the default editor handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) { // 修改回车键功能
                    searchPoi();
                    return true;
                }
                return false;
            }
        });

        // Both search objects are created before initLocation, which calls searchPoi(LatLng)
        // straight away when an "lbs" point is given; without mSearch that request would be
        // dropped by its null check.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        //创建检索实例
        mPoiSearch = PoiSearch.newInstance();
        //设置poi检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        getDistrictSearch();
        initLocation();
        //查询地图中心点的地址信息
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // The address label is hidden while the map moves, so it never shows an address
                // for a spot the centre has left.
                tv_place.setVisibility(View.GONE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                // The bounce lasts about 1000 ms, and the label is filled from myMapPoint when it
                // ends. If the reverse geocode started on the next line has not returned by then,
                // the label shows the previous address.
                showTranslateAnimation();
                Log.i("TAG", "onMapStatusChangeFinish: " + mapStatus.toString());
                searchPoi(mapStatus.target);
            }
        });

        // The tip banner appears only when the caller sets KEY_IS_AE to true; the close icon hides
        // it again in onClick.
        if (getIntent().getBooleanExtra(KEY_IS_AE, false)) {
            releative_tip.setVisibility(View.VISIBLE);
        } else {
            releative_tip.setVisibility(View.GONE);
        }

    }

    DistrictSearch districtSearch;

    /**
     * Creates the district search and registers a listener that draws each returned boundary on
     * the map as a polygon.
     */
    public void getDistrictSearch() {
        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {

            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                // Only a successful result is drawn; a missing polyline list returns without
                // adding anything.
                if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<List<LatLng>> polyLines = districtResult.getPolylines();
                    if (polyLines == null) {
                        return;
                    }
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (List<LatLng> polyline : polyLines) {
                        // Colours are ARGB. The outline is 4 px and opaque, and the fill uses the
                        // same green with alpha 0x33, about 20% opacity.
                        OverlayOptions ooPolygon = new PolygonOptions().points(polyline)//polyLines中的多边形
                                .stroke(new Stroke(4, 0xFF6EC679)).fillColor(0x336EC679);
                        //在百度地图上画出行政区域
                        mBaiduMap.addOverlay(ooPolygon);
                    }

                }
            }
        });

    }

    //关闭软键盘
    public static void closeKeybord(Activity ac) {
        // Uses the decor view's window token, so the keyboard closes whichever view has focus; a
        // missing input service is skipped.
        InputMethodManager imm = (InputMethodManager) ac.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(ac.getWindow().getDecorView().getWindowToken(), 0);
    }

    //监听点击事件
    @Override
    public void onClick(View v) {
        // Restarts location; the fix arrives through the listener set in initLocation, which
        // re-centres the map and replaces the marker.
        if (v.getId() == R.id.ll_location) {
            MyLocation.getInstance().init(this);
            MyLocation.getInstance().start();
        } else if (v.getId() == R.id.tv_submit) {
            if (myMapPoint != null) {
                chooseSuccess(myMapPoint);
            } else {
                Toast.makeText(this, "当前地址选择失败", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_tip_finish) {
            releative_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索周围地址
     */
    public void searchPoi() {
        // Searches the typed keyword within cityStr, first page only, with cityLimit restricting
        // hits to that city. Results arrive in onGetPoiResult.
        closeKeybord(this);
        String s = et_search.getText().toString();
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(cityStr) //必填
                .keyword(s)     //必填
                .pageNum(0)
                .cityLimit(true)
                .scope(2));
    }

    public void searchPoi(LatLng latLng) {
        // Looks up the address within 1000 m of the point; the result arrives in
        // onGetReverseGeoCodeResult, which replaces myMapPoint.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(1000)
                .pageNum(mLoadIndex);
        if (mSearch != null)
            mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    public void initLocation() {
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                // A fix that comes after the map view is gone, or a null fix, is ignored.
                if (bdLocation == null || mMapView == null)
                    return;
                cityStr = bdLocation.getCity();
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
                mapStatusBuilder.target(ll)
                        .zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
                // The reverse geocode of the fix runs 500 ms later, posted through tv_title's
                // handler, rather than at once.
                tv_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchPoi(ll);
                    }
                }, 500);
                // 定位图层显示方式
                if (mMarkerLocation != null) {
                    mMarkerLocation.remove();
                }
                if (bitmapLocation != null) {
                    bitmapLocation.recycle();
                }
                bitmapLocation = BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapForDrawableRes(BDChooseAddressActivity.this, R.drawable.ic_mylocation));
                OverlayOptions options = new MarkerOptions()
                        .position(ll)
                        .icon(bitmapLocation)
                        .perspective(true);
                mMarkerLocation = (Marker) mBaiduMap.addOverlay(options);
            }

            @Override
            public void locationError(int i) {

            }
        });
        // lbs不为空时移到该点，否则定位到当前位置
        if (mLbsPoint == null)
            mLbsPoint = (LbsPoint) getIntent().getSerializableExtra("lbs");
        if (mLbsPoint != null) {
            LatLng ll = new LatLng(mLbsPoint.getLatitude(), mLbsPoint.getLongitude());
            MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
            mapStatusBuilder.target(ll)
                    .zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
            searchPoi(ll);
        } else {
            MyLocation.getInstance().init(this);
            MyLocation.getInstance().start();
        }
    }

    //地址选择成功
    protected void chooseSuccess(MapPoint point) {
        // The caller must look for result code 1003, not RESULT_OK, and read the MapPoint from the
        // "data" extra.
        Intent i = new Intent();
        i.putExtra("data", point);
        setResult(1003, i);
        finish();
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On failure the empty panel and a toast are shown. On success the map moves to the found
        // spot and that spot is reverse-geocoded, which sets myMapPoint.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            constrantlayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(BDChooseAddressActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        //移动到该点
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(geoCodeResult.getLocation()));
        searchPoi(geoCodeResult.getLocation());
    }

    //经纬度转地址
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup hides both the list and the empty panel, shows a toast, and leaves
        // myMapPoint as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            constrantlayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(BDChooseAddressActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // The city found here becomes the scope for the next keyword search, and any old keyword
        // results are dropped.
        cityStr = result.getAddressDetail().city;
        poiInfoList.clear();
        adapter.notifyDataSetChanged();
        Logger.e("===onGetReverseGeoCodeResult=" + result.toString());
        // The formatted address serves as both name and address; the other text fields are left
        // empty.
        myMapPoint = new MapPoint(result.getLocation().latitude, result.getLocation().longitude, result.getAddress(), result.getAddress(), "","","");
    }

    //兴趣点检索回调
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // "Not found" shows the empty panel. Error codes other than this and NO_ERROR leave the
        // screen unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            constrantlayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            poiInfoList.clear();
            // Hits without a location are skipped because tapping a row reads info.location. If
            // none are left, the empty panel shows instead of the list.
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                if (poiInfo.getLocation() != null) {
                    poiInfoList.add(poiInfo);
                }
            }
            if (poiInfoList != null && poiInfoList.size() > 0) {
                adapter.notifyDataSetChanged();
                constrantlayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                constrantlayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told about each resume and pause so it follows the activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases the marker icon, map view, geocoder, POI and district searches and the shared
     * MyLocation instance after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmapLocation != null)
            bitmapLocation.recycle();
        mMapView.onDestroy();
        mSearch.destroy();
        mPoiSearch.destroy();
        districtSearch.destroy();
        MyLocation.getInstance().destroy();
    }

    //定位权限已授予
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1001 is handled; granting it starts location updates.
        if (requestCode == 1001) {
            MyLocation.getInstance().start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is passed to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 1001)
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void showTranslateAnimation() {
        // Moves the marker 100 px up over 500 ms, then plays it once in reverse, for a round trip
        // of 1000 ms. The label is hidden at the start and shown at the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
        translateAnimation.setDuration(500);  //设置持续时间为0.5秒
        translateAnimation.setRepeatMode(Animation.REVERSE);//第一次正序，第二次反序
        translateAnimation.setRepeatCount(1);//重复播放一次
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_place.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The label stays hidden until a point exists, for example before the first
                // reverse geocode succeeds.
                if (myMapPoint != null) {
                    tv_place.setText(myMapPoint.getAddress());
                    tv_place.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_marker.startAnimation(translateAnimation);  //启动动画
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Runs before onCreate. When the app does not follow the system language, the saved
        // language is read from the default preferences, with "zh" as the default.
        if (BaseApplication.getInstance().isFollowSystemLanguage()) {
            super.attachBaseContext(baseContext);
        } else {
            // 从持久化存储中取出保存的语言
            String language = PreferenceManager.getDefaultSharedPreferences(baseContext).getString(baseContext.getResources().getString(com.lanriza.kit.R.string.app_language_pref_key),
                    Locale.CHINESE.getLanguage()
            );
            // For "system", the app language is applied: "zh" and "en" go through the constants
            // and any other code is passed as it is. A saved value such as "fr" is applied
            // directly by the else branch.
            if (language.equals(SYSTEM)) {
                if(BaseApplication.getInstance().getAppLanguage(baseContext).equals(CHINESE)){
                    super.attachBaseContext(AppLanguageUtils.attachBaseContext(baseContext, CHINESE));

                }else  if(BaseApplication.getInstance().getAppLanguage(baseContext).equals(ENGLISH)){
                    super.attachBaseContext(AppLanguageUtils.attachBaseContext(baseContext, ENGLISH));

                }else{
                    super.attachBaseContext(AppLanguageUtils.attachBaseContext(baseContext, BaseApplication.getInstance().getAppLanguage(baseContext)));

                }
            } else {
                super.attachBaseContext(AppLanguageUtils.attachBaseContext(baseContext, language));
            }
        }
    }
}
