/*
 * Lets the user pick a point on a Baidu map and returns it to the caller as a MapPoint. The map
 * centre drives the selection: it starts at the "lbs" extra or at a fix from the shared MyLocation
 * singleton, and whenever panning settles the centre is reverse-geocoded, and the reply becomes
 * myMapPoint, the point that submit returns and the address label shows. A keyword box queries the
 * app's backend around either the city picked in CitySelectActivity (warehouseEntity) or
 * myMapPoint, fills addressInfoSearchList, and SearchResultAdapter returns a tapped result through
 * chooseSuccess. With the isAllGesturesEnabled extra set to false, the screen is view-only.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.poi.BaiduNearPoiData;
import com.dratevo.lanriza.mapskit.poi.GoogleNearPoiData;
import com.dratevo.lanriza.mapskit.poi.NearPoiData;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.LoadingDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaiduChooseActivity extends CustomToolBarActivity implements View.OnClickListener, OnGetGeoCoderResultListener, EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra keys; KEY_IS_AE shows the tip banner and KEY_BRANCHES_NAME gives the initial
     * text of the city label.
     */
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_BRANCHES_NAME = "branchesName";
    public static final String KEY_IS_AE = "isAE";
    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.ll_location)
    LinearLayout ll_location;

    @BindView(R.id.iv_marker)
    ImageView iv_marker;

    @BindView(R.id.tv_place)
    TextView tv_place;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.releative_tip)
    RelativeLayout releative_tip;

    @BindView(R.id.iv_tip_finish)
    ImageView iv_tip_finish;

    @BindView(R.id.tv_tip_value)
    TextView tv_tip_value;

    /**
     * Panel under the search box holding either the result list or the no-results view; it is
     * visible whenever the box has text.
     */
    @BindView(R.id.cl_search_results)
    ConstraintLayout cl_search_results;

    /**
     * No-results view, which showNoAddressSearch shows when the adapter's data is empty.
     */
    @BindView(R.id.cl_no_address_search)
    ConstraintLayout cl_no_address_search;

    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;

    /**
     * 搜索内容
     */
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.cl_search)
    ConstraintLayout cl_search;
    /**
     * Built in initRecyclerViewSearch as a SearchResultAdapter; the search callbacks and the text
     * watcher call notifyDataSetChanged on it, so it must exist before either can run.
     */
    RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> mAdapterSearch;

    @BindView(R.id.tv_city)
    TextView tv_city;

    private ActivityResultLauncher<Intent> mCitySelectLauncher;
    /**
     * City chosen in CitySelectActivity; it is null until a 3101 result arrives. Once set, keyword
     * searches centre on its coordinates instead of on myMapPoint.
     */
    private WarehouseEntity warehouseEntity;

    BaiduMap mBaiduMap;
    /**
     * Reverse-geocode page index; nothing in this class changes it, so only the first page of
     * nearby POIs is requested.
     */
    private int mLoadIndex = 0;
    /**
     * One GeoCoder whose replies arrive in onGetReverseGeoCodeResult and onGetGeoCodeResult; it is
     * destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    /**
     * Device-location marker, replaced on every fix so the map shows only one.
     */
    private Marker mMarkerLocation;
    /**
     * Icon for that marker, recycled before each replacement and again in onDestroy.
     */
    private BitmapDescriptor bitmapLocation;
    protected LbsPoint mLbsPoint;//打开地图时传入的经纬度
    /**
     * Address under the map centre from the latest successful reverse geocode; null until the
     * first one succeeds. It is package-visible because SearchResultAdapter reads it for distances
     * and highlighting.
     */
    MapPoint myMapPoint = null;

    String cityStr = "";
    /**
     * False puts the screen in view-only mode: gestures off, and the relocate button, submit
     * button and search box hidden.
     */
    private boolean isAllGesturesEnabled = true;
    private boolean isAE = false;
    private String branchesName;
    /**
     * Search results. The list is cleared and refilled in place rather than replaced, and the
     * adapter's row click checks its size.
     */
    List<MapPoint> addressInfoSearchList = new ArrayList<>();

    @Override
    public void initView() {
        isAE = getIntent().getBooleanExtra(KEY_IS_AE, false);
        branchesName = getIntent().getStringExtra(KEY_BRANCHES_NAME);
        // The geocoder is created before initLocation, which may reverse-geocode immediately;
        // searchPoi skips the request while mSearch is null.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap = mMapView.getMap();
        //隐藏地图放大缩小的遥控面板
        mMapView.showZoomControls(false);

        // Defaults to true, so a caller that omits the extra gets the editable picker.
        isAllGesturesEnabled = getIntent().getBooleanExtra("isAllGesturesEnabled", true);
        mBaiduMap.getUiSettings().setAllGesturesEnabled(isAllGesturesEnabled);
        tv_tip_value.setSelected(true);
        if (!isAllGesturesEnabled) {
            setTitle(getResources().getString(R.string.view_positioning));
            ll_location.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
            cl_search.setVisibility(View.GONE);
        } else {
            setTitle(getResources().getString(R.string.addr_choose));
        }

        if (isAE) {
            releative_tip.setVisibility(View.VISIBLE);
        } else {
            releative_tip.setVisibility(View.GONE);
        }

        // A missing extra gives null here, and the city label then shows empty.
        tv_city.setText(branchesName);

        getDistrictSearch();


        initLocation();
        initViewListener();
        // Must run before any search reply or text change, since both call
        // mAdapterSearch.notifyDataSetChanged.
        initRecyclerViewSearch();
    }

    @Override
    public void initData() {
        initDataListener();
    }

    /**
     * Creates the district searcher and registers its listener. On an error-free reply, each
     * boundary polyline is added as a polygon overlay with a stroke of width 4 and a fill in the
     * same RGB with a low alpha byte, so the map shows through. A reply with null polylines, or
     * with an error, adds nothing.
     */
    public void getDistrictSearch() {
        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(new OnGetDistricSearchResultListener() {
            @Override
            public void onGetDistrictResult(DistrictResult districtResult) {
                if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<List<LatLng>> polyLineList = districtResult.getPolylines();
                    if (polyLineList == null) {
                        return;
                    }
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (List<LatLng> polyLine : polyLineList) {
                        PolygonOptions ooPolygon = new PolygonOptions()
                                .points(polyLine)
                                .stroke(new Stroke(4, 0xFF6EC679))
                                .fillColor(0x336EC679);
                        mBaiduMap.addOverlay(ooPolygon);
                    }
                }
            }
        });
    }

    /**
     * Kept in a field so onDestroy can release it.
     */
    DistrictSearch districtSearch;

    private void initViewListener() {
        // Panning drives the selection. The address label hides when a move starts; when the move
        // settles, the marker bounces and the new centre is reverse-geocoded, which updates
        // myMapPoint.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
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
                showTranslateAnimation();
                Log.i("TAG", "onMapStatusChangeFinish: " + mapStatus.toString());
                searchPoi(mapStatus.target);
            }
        });
        // Keyword search from the keyboard's search key. The centre is warehouseEntity if a city
        // has been picked, otherwise myMapPoint wrapped in a temporary WarehouseEntity. With
        // neither, or with empty text, no request is sent.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    if (warehouseEntity != null) {
                        if (et_search != null && et_search.getText() != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                            LoadingDialog.show(BaiduChooseActivity.this);
                            // Stored before the request so the adapter highlights this keyword
                            // when it binds the new rows.
                            keywordStr = et_search.getText().toString();
                            searchPoi(et_search.getText().toString(), warehouseEntity);
                        }
                    } else if (myMapPoint != null) {
                        if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                            LoadingDialog.show(BaiduChooseActivity.this);
                            keywordStr = et_search.getText().toString();
                            WarehouseEntity _warehouseEntity = new WarehouseEntity();
                            _warehouseEntity.setLatitude(myMapPoint.getLatitude());
                            _warehouseEntity.setLongitude(myMapPoint.getLongitude());
                            searchPoi(et_search.getText().toString(), _warehouseEntity);
                        }
                    }
                }
                // Returning true consumes every editor action, not only the search key.
                return true;
            }

        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box empties the results and collapses the panel; any text reopens
                // the panel with the top-rounded background. Typing alone never sends a request.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                        addressInfoSearchList.clear();
                    }
                    mAdapterSearch.notifyDataSetChanged();
                    cl_search.setBackgroundResource(R.drawable.bg_solid_white_r20);
                    cl_no_address_search.setVisibility(View.GONE);
                    cl_search_results.setVisibility(View.GONE);
                } else {
                    cl_search.setBackgroundResource(R.drawable.bg_solid_white_top_r20);
                    cl_search_results.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bd_choose;
    }

    /**
     * Uses mLbsPoint if it is already set, otherwise the "lbs" extra. When a point exists, the map
     * animates to it at zoom 18 and it is reverse-geocoded straight away instead of waiting for
     * the camera to settle. Without one, MyLocation is started and locationSuccess does the rest.
     * The listener is registered before start so the first fix is handled.
     */
    public void initLocation() {
        initLocationResultsListener();
        if (mLbsPoint == null) {
            mLbsPoint = (LbsPoint) getIntent().getSerializableExtra("lbs");
        }
        if (mLbsPoint != null) {
            LatLng target = new LatLng(mLbsPoint.getLatitude(), mLbsPoint.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(target).zoom(18f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            searchPoi(target);
        } else {
            MyLocation.getInstance().init(BaiduChooseActivity.this);
            MyLocation.getInstance().start();
        }
    }

    /**
     * Reverse-geocodes latLng with a 1000 m POI recall radius; the reply goes to
     * onGetReverseGeoCodeResult, which sets myMapPoint.
     */
    public void searchPoi(LatLng latLng) {
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                //可选，设置反地理编码位置坐标点
                .location(latLng)
                .newVersion(1)
                //可选，设置POI召回半径，单位米
                .radius(1000)
                //可选，设置搜索分页加载索引
                .pageNum(mLoadIndex);
        if (mSearch != null) mSearch.reverseGeoCode(option);
    }

    /**
     * Text search through the app's backend around the given coordinates. Each result is converted
     * to a MapPoint in the format named by getMapApi, and the converted points replace the shown
     * results. The caller shows the loading dialog, and both paths below dismiss it.
     */
    public void searchPoi(String keyWord, WarehouseEntity _warehouseEntity) {
        HttpMethods.getInstance().getMapTextSearch(_warehouseEntity.getLatitude(), _warehouseEntity.getLongitude(), keyWord,
                new ZSubscriber<NearPoiData>() {
                    @Override
                    public void accept(NearPoiData data) {
                        try {
                            // Dismissed first so the dialog closes even if the conversion below
                            // throws.
                            LoadingDialog.dismiss(BaiduChooseActivity.this);
                            List<MapPoint> mapPointList = new ArrayList<>();
                            //google地图返回的结果
                            if (data.getMapApi().equals("google")) {
                                for (int i = 0; i < data.getResults().size(); i++) {
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    // Gson parses untyped JSON objects into LinkedTreeMap, so the
                                    // elements are maps; serialising each map back to JSON and
                                    // reparsing it yields the typed POI class.
                                    LinkedTreeMap<String, Object> stringObjectLinkedTreeMap = (LinkedTreeMap<String, Object>) data.getResults().get(i);
                                    GoogleNearPoiData googleNearPoiData = new GoogleNearPoiData();
                                    googleNearPoiData = gson.fromJson(gson.toJson(stringObjectLinkedTreeMap), GoogleNearPoiData.class);
                                    MapPoint mapPoint = new MapPoint(googleNearPoiData.getGeometry().getLocation().getLat(), googleNearPoiData.getGeometry().getLocation().getLng(), googleNearPoiData.getName(), googleNearPoiData.getVicinity(), null, null);
                                    mapPoint.setAddress(googleNearPoiData.getVicinity());
                                    mapPointList.add(mapPoint);
                                }
                            } else {
                                for (int i = 0; i < data.getResults().size(); i++) {
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    LinkedTreeMap<String, Object> stringObjectLinkedTreeMap = (LinkedTreeMap<String, Object>) data.getResults().get(i);
                                    BaiduNearPoiData baiduNearPoiData = new BaiduNearPoiData();
                                    baiduNearPoiData = gson.fromJson(gson.toJson(stringObjectLinkedTreeMap), BaiduNearPoiData.class);
                                    MapPoint mapPoint = new MapPoint(baiduNearPoiData.getLocation().getLat(), baiduNearPoiData.getLocation().getLng(), baiduNearPoiData.getName(), baiduNearPoiData.getAddress(), null, baiduNearPoiData.getDetail());
                                    mapPointList.add(mapPoint);
                                }
                            }
                            // The list object is reused rather than replaced; only its contents
                            // change before the notify.
                            if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                                addressInfoSearchList.clear();
                            }
                            addressInfoSearchList.addAll(mapPointList);
                            mAdapterSearch.notifyDataSetChanged();
                            // With zero results this switches to the no-results view.
                            showNoAddressSearch();
                        } catch (Exception e) {
                            e.printStackTrace();
                            addressInfoSearchList.clear();
                            mAdapterSearch.notifyDataSetChanged();
                            showNoAddressSearch();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(BaiduChooseActivity.this);
                        try {
                            Toast.makeText(BaiduChooseActivity.this, ResourceUtil.getResString(R.string.address_not_in_search_range), Toast.LENGTH_LONG).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Handles each fix from the shared MyLocation. It records the city, animates to the fix at
     * zoom 18, reverse-geocodes the fix 500 ms later so myMapPoint follows the device, and swaps
     * the location marker.
     */
    private void initLocationResultsListener() {
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                // A null fix, or a null map view, is ignored.
                if (bdLocation != null && mMapView != null) {
                    cityStr = bdLocation.getCity();

                    LatLng location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(location).zoom(18f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mMapView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchPoi(location);
                        }
                    }, 500);


                    // Removing the old marker and recycling its icon before adding new ones keeps
                    // one location marker and one icon bitmap alive across repeated fixes.
                    if (mMarkerLocation != null) {
                        mMarkerLocation.remove();
                    }
                    if (bitmapLocation != null) {
                        bitmapLocation.recycle();
                    }

                    bitmapLocation = BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapForDrawableRes(BaiduChooseActivity.this, R.drawable.ic_mylocation));
                    OverlayOptions option = new MarkerOptions()
                            .position(location)
                            .icon(bitmapLocation)
                            .perspective(true);
                    mMarkerLocation = (Marker) mBaiduMap.addOverlay(option);
                }
            }

            @Override
            public void locationError(int errorCode) {
            }
        });
    }

    /**
     * One handler for all bound clicks. The location button requests a new fix and submit returns
     * myMapPoint. The search icon repeats the keyboard search logic, and the city layout opens
     * CitySelectActivity with the current label text as CURRENTSELECTCITY.
     */
    @Override
    @OnClick({R.id.ll_location, R.id.tv_submit, R.id.iv_tip_finish, R.id.iv_search, R.id.city_layout})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_location) {
            MyLocation.getInstance().init(BaiduChooseActivity.this);
            MyLocation.getInstance().start();
        } else if (v.getId() == R.id.tv_submit) {
            // Submit is refused until at least one reverse geocode has succeeded.
            if (myMapPoint != null) {
                chooseSuccess(myMapPoint);
            } else {
                Toast.makeText(BaiduChooseActivity.this, "当前地址选择失败", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.iv_tip_finish) {
            releative_tip.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_search) {
            if (warehouseEntity != null) {
                if (et_search == null || TextUtils.isEmpty(et_search.getText().toString())) {
                    return;
                }
                LoadingDialog.show(this);
                keywordStr = et_search.getText().toString();
                searchPoi(et_search.getText().toString(), warehouseEntity);
            } else if (myMapPoint != null) {
                if (et_search == null || TextUtils.isEmpty(et_search.getText().toString())) {
                    return;
                }
                LoadingDialog.show(this);
                keywordStr = et_search.getText().toString();
                WarehouseEntity _warehouseEntity = new WarehouseEntity();
                _warehouseEntity.setLatitude(myMapPoint.getLatitude());
                _warehouseEntity.setLongitude(myMapPoint.getLongitude());
                searchPoi(et_search.getText().toString(), _warehouseEntity);
            }
        } else if (v.getId() == R.id.city_layout) {
            // The reply goes to the launcher registered in initDataListener, which acts only on
            // result code 3101.
            mCitySelectLauncher.launch(new Intent(BaiduChooseActivity.this, CitySelectActivity.class).putExtra("CURRENTSELECTCITY", tv_city.getText().toString()));
        }
    }

    /**
     * Returns the point under the "data" extra with result code 1003, then closes. The submit
     * button and tapped search rows both end here, so a caller must match that code.
     */
    protected void chooseSuccess(MapPoint mapPoint) {
        Intent intent = new Intent();
        intent.putExtra("data", mapPoint);
        setResult(1003, intent);
        finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(BaiduChooseActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        searchPoi(geoCodeResult.getLocation());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            cityStr = reverseGeoCodeResult.getAddressDetail().city;
            poiInfoList.clear();
            myMapPoint = new MapPoint(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude, reverseGeoCodeResult.getAddress(), reverseGeoCodeResult.getAddress(), "", "", "");
        } else {
            Toast.makeText(BaiduChooseActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Points the shared MyLocation singleton's results listener back at this activity on every
     * resume, not only during initLocation.
     */
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        initLocationResultsListener();
    }

    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases the location icon, map view, geocoder and district searcher, then destroys the
     * location singleton.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (bitmapLocation != null) {
            bitmapLocation.recycle();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (districtSearch != null) {
            districtSearch.destroy();
        }
        MyLocation.getInstance().destroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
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
        if (requestCode == 1001) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Bounces the centre marker. It moves 100 px up over 500 ms, and with one repeat in RESTART
     * mode it snaps back and plays again, about 1 s in total. When it ends, tv_place shows
     * whatever myMapPoint holds at that moment, which is the latest reverse-geocode reply received
     * by then.
     */
    private void showTranslateAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -100f);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_place.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (myMapPoint != null) {
                    tv_place.setText(myMapPoint.getAddress());
                    tv_place.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_marker.startAnimation(translateAnimation);
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    private void initRecyclerViewSearch() {

        // The adapter is built over addressInfoSearchList, which the search callbacks refill
        // before they notify.
        mAdapterSearch = new SearchResultAdapter(BaiduChooseActivity.this, addressInfoSearchList);
        recycler_view_search.setAdapter(mAdapterSearch);

    }

    /**
     * Switches between the list and the no-results view based on the adapter's data; a null
     * adapter, or null data, counts as empty.
     */
    private void showNoAddressSearch() {
        if (mAdapterSearch == null || mAdapterSearch.getDatas() == null || mAdapterSearch.getDatas().isEmpty()) {
            recycler_view_search.setVisibility(View.GONE);
            cl_no_address_search.setVisibility(View.VISIBLE);
        } else {
            recycler_view_search.setVisibility(View.VISIBLE);
            cl_no_address_search.setVisibility(View.GONE);
        }

    }

    /**
     * Last searched keyword; it is package-visible so SearchResultAdapter can highlight it in each
     * row's name and address.
     */
    String keywordStr = "";

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, so the
     * launcher is created during setup and not on click. Only result code 3101 is handled: its
     * "data" extra becomes warehouseEntity, the centre for later keyword searches, and its city
     * name replaces the label text.
     */
    private void initDataListener() {
        mCitySelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == 3101) {
                warehouseEntity = (WarehouseEntity) data.getSerializableExtra("data");
                if (warehouseEntity != null) {
                    tv_city.setText(warehouseEntity.getCityName());
                }
            }
        });
    }
}
