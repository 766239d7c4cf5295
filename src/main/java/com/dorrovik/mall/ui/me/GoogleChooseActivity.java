/*
 * Lets the user pick a point on a Google map and hand it back to the caller, or, when the
 * "isAllGesturesEnabled" extra is false, only view a position. Each time the camera settles, its
 * target is stored in lbs and reverse-geocoded through HttpMethods, and the address is shown above
 * a bouncing marker. Submitting geocodes that same point again and finishes with a MapPoint under
 * result code ADD_ADDR_SUCCESS. Keyword search sends the text and a centre point to the server and
 * fills addressInfoSearchList, which mAdapterSearch displays. The centre is the city picked in
 * CitySelectActivity when there is one, otherwise lbs.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dratevo.google.GoogleLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.poi.BaiduNearPoiData;
import com.dratevo.lanriza.mapskit.poi.GeocodeData;
import com.dratevo.lanriza.mapskit.poi.GoogleNearPoiData;
import com.dratevo.lanriza.mapskit.poi.NearPoiData;
import com.dratevo.lanriza.mapskit.suggestion.ISuggestionSearcher;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.LoadingDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Of the camera callbacks registered in onMapReady, only idle and move-started do any work; the
 * permission callbacks only react to request code 1001.
 */
public class GoogleChooseActivity extends CustomToolBarActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveCanceledListener,
        GoogleMap.OnCameraIdleListener, EasyPermissions.PermissionCallbacks {


    /**
     * Address label above the marker: hidden when the camera starts moving and shown again by
     * showAddress once the marker animation ends.
     */
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.iv_marker)
    ImageView iv_marker;
    /**
     * Last settled camera target, written by onCameraIdle and read by submit and by searches when
     * no city is picked; it is never reassigned, only updated in place.
     */
    LbsPoint lbs = new LbsPoint();
    @BindView(R.id.releative_tip)
    RelativeLayout releative_tip;

    @BindView(R.id.tv_tip_value)
    TextView tv_tip_value;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;

    /**
     * Read from the intent in initView; false makes the screen view-only (other title, location,
     * submit and search hidden) and turns off map gestures in onMapReady.
     */
    private boolean isAllGesturesEnabled = true;
    
    /**
     * Read from KEY_IS_AE; it only decides whether the tip banner releative_tip starts visible.
     */
    private boolean isAE = false;
    private String branchesName;

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;
    @BindView(R.id.cl_search)
    ConstraintLayout cl_search;
    @BindView(R.id.cl_no_address_search)
    ConstraintLayout cl_no_address_search;
    @BindView(R.id.cl_search_results)
    ConstraintLayout cl_search_results;
    ISuggestionSearcher mSuggestionSearcher;
    RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> mAdapterSearch;

    /**
     * Same list instance the search adapter holds, so results are cleared and refilled in place
     * and the adapter is notified; replacing the reference would detach it from the adapter.
     */
    List<MapPoint> addressInfoSearchList = new ArrayList<>();
    /**
     * Set to the submitted text before each search; searchPoi's parameter of the same name shadows
     * it.
     */
    String keywordStr = "";

    public static final String KEY_BRANCHES_NAME = "branchesName";
    /**
     * City returned by CitySelectActivity; when non-null its coordinates centre searches instead
     * of lbs.
     */
    private WarehouseEntity warehouseEntity;
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_IS_AE = "isAE";
    /**
     * Result code set by chooseSuccess; the caller finds the chosen MapPoint under the "data"
     * extra.
     */
    public static final int ADD_ADDR_SUCCESS = 1003;

    private static JoinPoint.StaticPart startActivityStaticPart;
    private static JoinPoint.StaticPart finishStaticPart;

    static {
        // join points reported to the tracking aspect
        Factory factory = new Factory("GoogleChooseActivity.java", GoogleChooseActivity.class);
        startActivityStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 81);
        finishStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.GoogleChooseActivity", "", "", "", "void"),
                209);
    }

    /**
     * When the context is an Application, the tracking aspect is told before the start; any
     * throwable from the start is rethrown unchanged through sneakyThrow, checked ones included.
     */
    public static void start(Context activity) {
        try {
            Intent intent = new Intent(activity, GoogleChooseActivity.class);
            if (activity instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(
                        Factory.makeJP(startActivityStaticPart, null, activity, intent));
            }
            activity.startActivity(intent);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_google_choose;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    protected LbsPoint mLbsPoint;

    @Override
    public void initView() {
        isAE = getIntent().getBooleanExtra(KEY_IS_AE, false);
        branchesName = getIntent().getStringExtra(KEY_BRANCHES_NAME);
        isAllGesturesEnabled = getIntent().getBooleanExtra("isAllGesturesEnabled", true);

        // View-only mode keeps the map but hides every control that could change or return a
        // location.
        if (isAllGesturesEnabled) {
            setTitle(com.dorrovik.mall.R.string.addr_choose);
        } else {
            setTitle(com.dorrovik.mall.R.string.view_positioning);
            ll_location.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
            cl_search.setVisibility(View.GONE);
        }
        if (isAE) {
            releative_tip.setVisibility(View.VISIBLE);
        } else {
            releative_tip.setVisibility(View.GONE);
        }
        // Shows the branch name from the intent until a city picked in CitySelectActivity replaces
        // it.
        tv_city.setText(branchesName);

        // The text watcher set up here calls mAdapterSearch, which initRecyclerViewSearch creates
        // just after; the watcher only fires on later text changes.
        initViewListener();
        initRecyclerViewSearch();
    }

    @Override
    public void initData() {
        // The "lbs" extra is read only when mLbsPoint is still null, so a value set earlier is
        // kept; if it stays null, onMapReady falls back to getLocation.
        if (mLbsPoint == null) {
            mLbsPoint = (LbsPoint) getIntent().getSerializableExtra("lbs");
        }
        showAddress(getIntent().getStringExtra("address"));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then map is null, which getLocation's
        // callback checks.
        mapFragment.getMapAsync(this);
        tv_tip_value.setSelected(true);
        // Registers mCitySelectLauncher, which must exist before the city_layout click can launch
        // it.
        initDataListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mSuggestionSearcher != null) {
            mSuggestionSearcher.release();
        }
        super.onDestroy();
    }

    /**
     * Puts the point under "data" with ADD_ADDR_SUCCESS, notifies the tracking aspect, then closes
     * the screen.
     */
    protected void chooseSuccess(MapPoint mapPoint) {
        try {
            Intent intent = new Intent();
            intent.putExtra("data", mapPoint);
            setResult(ADD_ADDR_SUCCESS, intent);
            AopAspect.aspectOf().onFinish(Factory.makeJP(finishStaticPart, this, this));
            finish();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

 
    @OnClick({R.id.tv_submit, R.id.iv_tip_finish, R.id.ll_location, R.id.iv_search, R.id.city_layout})
    public void onclick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Geocodes the last settled target with isShowAddress false, so a successful reply
            // ends in chooseSuccess; both geocode callbacks dismiss the loading view.
            LoadingView.showLoading(this);
            geocode(new LbsPoint(lbs.getLatitude(), lbs.getLongitude()), false);
        } else if (view.getId() == R.id.iv_tip_finish) {
            releative_tip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll_location) {
            getLocation();
        } else if (view.getId() == R.id.iv_search) {
            // Picked city first, current camera target second; with an empty search box nothing is
            // sent and no dialog shown.
            if (warehouseEntity != null && et_search != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                LoadingDialog.show(GoogleChooseActivity.this);
                keywordStr = et_search.getText().toString();
                searchPoi(et_search.getText().toString(), warehouseEntity);
            } else if (lbs != null && et_search != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                LoadingDialog.show(GoogleChooseActivity.this);
                keywordStr = et_search.getText().toString();
                WarehouseEntity zj = new WarehouseEntity();
                zj.setLatitude(lbs.getLatitude());
                zj.setLongitude(lbs.getLongitude());
                searchPoi(et_search.getText().toString(), zj);
            }
        } else if (view.getId() == R.id.city_layout) {
            // Passes the shown city text under "CURRENTSELECTCITY"; the reply is handled by the
            // launcher registered in initDataListener.
            mCitySelectLauncher.launch(new Intent(this, CitySelectActivity.class).putExtra("CURRENTSELECTCITY", tv_city.getText().toString()));
        }
    }

    /**
     * Reverse-geocodes a point. With isShowAddress true (from onCameraIdle) the marker bounces and
     * the formatted address is shown; with false (from submit) the activity finishes with the
     * point. On error it only toasts and stays open.
     */
    public void geocode(LbsPoint lbsPoint, boolean isShowAddress) {
        HttpMethods.getInstance().getMapLocationInfo(lbsPoint.getLatitude(), lbsPoint.getLongitude(), new ZSubscriber<GeocodeData>() {
            @Override
            public void accept(GeocodeData data) throws Throwable {
                LoadingView.dismiss(GoogleChooseActivity.this);
                // Coordinates come from the request point, not the response; only the formatted
                // address is taken from the reply, and the remaining string fields are empty.
                MapPoint mapPoint = new MapPoint(lbsPoint.getLatitude(),
                        lbsPoint.getLongitude()
                        , data.getResult().getFormatted_address(), "", "", "", ""
                );
                if (isShowAddress) {
                    showTranslateAnimation(data.getResult().getFormatted_address());
                } else {
                    chooseSuccess(mapPoint);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ============================" + e);
                LoadingView.dismiss(GoogleChooseActivity.this);
                Toast.makeText(GoogleChooseActivity.this, ResourceUtil.getResString(R.string.current_address_selection_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The response's mapApi decides the row shape: "google" rows are read as GoogleNearPoiData,
     * and any other value as BaiduNearPoiData. The results arrive as untyped Gson maps, so each is
     * written back to JSON and re-read into the typed class. The old list is replaced only after
     * every row parsed; an exception clears it and shows the no-results panel.
     */
    public void searchPoi(String keywordStr, WarehouseEntity zj) {
        HttpMethods.getInstance().getMapTextSearch(zj.getLatitude(), zj.getLongitude(), keywordStr, new ZSubscriber<NearPoiData>() {
            @Override
            public void accept(NearPoiData data) {
                try {
                    LoadingDialog.dismiss(GoogleChooseActivity.this);
                    List<MapPoint> mapPoints = new ArrayList<>();
                    if (data.getMapApi().equals("google")) {
                        for (int i = 0; i < data.getResults().size(); i++) {
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            LinkedTreeMap poiMap = (LinkedTreeMap) data.getResults().get(i);
                            GoogleNearPoiData googleNearPoiData = new GoogleNearPoiData();
                            googleNearPoiData = gson.fromJson(gson.toJson(poiMap), googleNearPoiData.getClass());
                            // Google rows take the point from geometry.location, and vicinity goes
                            // both into the constructor and into setAddress.
                            MapPoint ssss = new MapPoint(googleNearPoiData.getGeometry().getLocation().getLat(),
                                    googleNearPoiData.getGeometry().getLocation().getLng(),
                                    googleNearPoiData.getName(),
                                    googleNearPoiData.getVicinity(),
                                    null,
                                    null
                            );
                            ssss.setAddress(googleNearPoiData.getVicinity());
                            mapPoints.add(ssss);
                        }
                    } else {
                        for (int i = 0; i < data.getResults().size(); i++) {
                            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                            LinkedTreeMap poiMap = (LinkedTreeMap) data.getResults().get(i);
                            BaiduNearPoiData baiduNearPoiData = new BaiduNearPoiData();
                            baiduNearPoiData = gson.fromJson(gson.toJson(poiMap), baiduNearPoiData.getClass());
                            // Baidu rows take the point from location, with name, address and
                            // detail passed to the constructor.
                            MapPoint ssss = new MapPoint(baiduNearPoiData.getLocation().getLat(),
                                    baiduNearPoiData.getLocation().getLng(),
                                    baiduNearPoiData.getName(),
                                    baiduNearPoiData.getAddress(),
                                    null,
                                    baiduNearPoiData.getDetail());
                            mapPoints.add(ssss);
                        }
                    }
                    // The list is emptied only after every row parsed, so a failing row never
                    // leaves a half-filled list.
                    if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                        addressInfoSearchList.clear();
                    }
                    addressInfoSearchList.addAll(mapPoints);
                    mAdapterSearch.notifyDataSetChanged();
                    // Picks between the results list and the no-results panel from the adapter's
                    // current data.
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
                LoadingDialog.dismiss(GoogleChooseActivity.this);
                try {
                    // On a failed request earlier results stay on screen; only a toast is shown.
                    Toast.makeText(GoogleChooseActivity.this, ResourceUtil.getResString(R.string.address_not_in_search_range), Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * The listener is set on the shared GoogleLocation instance after starting it; each call
     * replaces the previous listener.
     */
    public void getLocation() {
        GoogleLocation.getInstance().start(this);
        GoogleLocation.getInstance().setLocationResultsListener(new GoogleLocation.LocationResultsListener() {
            @Override
            public void locationSucces(LbsPoint lbsPoint) {
                // The fix is kept even before the map is ready, so a later onMapReady centres on
                // it instead of locating again.
                mLbsPoint = lbsPoint;
                if (map == null) {
                    return;
                }
                // Replaces any earlier marker with the my-location icon, then centres at zoom 17;
                // the camera move ends in onCameraIdle, which geocodes the new centre.
                addMarker(lbsPoint.getLatitude(), lbsPoint.getLongitude(), MapUtil.getBitmapForDrawableRes(GoogleChooseActivity.this, R.drawable.ic_mylocation));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lbsPoint.getLatitude(), lbsPoint.getLongitude()), 17.0f));
            }

            @Override
            public void locationError() {
            }
        });
    }

    private GoogleMap map;
    Marker marker;

    /**
     * Registers the camera listeners, hides zoom buttons and applies the gesture flag; with a
     * known mLbsPoint it centres there at zoom 17, otherwise it requests the device location.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.setOnCameraMoveListener(this);
        map.setOnCameraMoveCanceledListener(this);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(isAllGesturesEnabled);
        if (mLbsPoint != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLbsPoint.getLatitude(), mLbsPoint.getLongitude()), 17.0f));
        } else getLocation();
    }

    @Override
    public void onCameraIdle() {
        // Runs after every camera stop, user drag or programmatic move alike, so lbs always holds
        // the latest centre that submit will return.
        CameraPosition cameraPosition = map.getCameraPosition();
        lbs.setLatitude(cameraPosition.target.latitude);
        lbs.setLongitude(cameraPosition.target.longitude);
        LoadingView.showLoading(this);
        geocode(new LbsPoint(lbs.getLatitude(), lbs.getLongitude()), true);
    }

    @Override
    public void onCameraMove() {
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Hides the stale address while the map moves; it returns when the geocode for the new
        // centre finishes its animation.
        tv_place.setVisibility(View.GONE);
    }


    /**
     * Keeps at most one marker: the previous one is removed first. map must already be set, which
     * both callers guarantee by checking it or by running after onMapReady.
     */
    public void addMarker(double latitude, double longitude, Bitmap icon) {
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromBitmap(icon));
        marker = map.addMarker(markerOptions);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only request code 1001 restarts location lookup; other grants are ignored.
        if (requestCode == 1001) {
            getLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is forwarded to EasyPermissions, so only it reaches
        // onPermissionsGranted and onPermissionsDenied.
        if (requestCode == 1001) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * A null or empty address hides the label instead of showing a blank one.
     */
    private void showAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            tv_place.setText(address);
            tv_place.setVisibility(View.VISIBLE);
        } else {
            tv_place.setVisibility(View.GONE);
        }
    }

    private void showTranslateAnimation(final String address) {
        try {
            //位移动画
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
            // Moves the marker up 100 pixels over 500 ms; repeat count 1 with RESTART plays it
            // twice, snapping back between, so the bounce lasts 1000 ms.
            translateAnimation.setDuration(500);
            translateAnimation.setRepeatMode(Animation.RESTART);
            translateAnimation.setRepeatCount(1);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // Hides the label at the start so the new address appears only once the bounce
                    // has ended.
                    tv_place.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showAddress(address);
                }
            });
            iv_marker.startAnimation(translateAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search, using the same picked-city-then-lbs
                // order as the search button; returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (warehouseEntity != null) {
                        if (et_search != null && et_search.getText() != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                            LoadingDialog.show(GoogleChooseActivity.this);
                            keywordStr = et_search.getText().toString();
                            searchPoi(et_search.getText().toString(), warehouseEntity);
                        }
                    } else {
                        if (lbs != null) {
                            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                                LoadingDialog.show(GoogleChooseActivity.this);
                                keywordStr = et_search.getText().toString();
                                WarehouseEntity zj = new WarehouseEntity();
                                zj.setLatitude(lbs.getLatitude());
                                zj.setLongitude(lbs.getLongitude());
                                searchPoi(et_search.getText().toString(), zj);
                            }
                        }
                    }
                }
                return true;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text opens the results panel with a top-rounded background; clearing
                // the text empties the results, notifies the adapter and hides both panels.
                if (charSequence != null && !TextUtils.isEmpty(charSequence.toString())) {
                    cl_search.setBackgroundResource(R.drawable.bg_solid_white_top_r20);
                    cl_search_results.setVisibility(View.VISIBLE);
                } else {
                    if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                        addressInfoSearchList.clear();
                    }
                    mAdapterSearch.notifyDataSetChanged();
                    cl_search.setBackgroundResource(R.drawable.bg_solid_white_r20);
                    cl_no_address_search.setVisibility(View.GONE);
                    cl_search_results.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRecyclerViewSearch() {
        // The adapter gets addressInfoSearchList itself, which is why searchPoi edits that list in
        // place.
        mAdapterSearch = new SearchResultAdapter(this, addressInfoSearchList);
        recycler_view_search.setAdapter(mAdapterSearch);
    }

    private void showNoAddressSearch() {
        // Shows the list when the adapter holds rows, and the no-results panel when it is empty or
        // has no data list.
        if (mAdapterSearch != null && mAdapterSearch.getDatas() != null && !mAdapterSearch.getDatas().isEmpty()) {
            recycler_view_search.setVisibility(View.VISIBLE);
            cl_no_address_search.setVisibility(View.GONE);
        } else {
            recycler_view_search.setVisibility(View.GONE);
            cl_no_address_search.setVisibility(View.VISIBLE);
        }
    }

    private ActivityResultLauncher<Intent> mCitySelectLauncher;

    private void initDataListener() {
        mCitySelectLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    // Only result code 3101 is handled; the "data" extra replaces warehouseEntity
                    // even when null, which clears the earlier pick so searches fall back to lbs
                    // while tv_city keeps its text.
                    if (result.getResultCode() == 3101) {
                        WarehouseEntity warehouseEntity = (WarehouseEntity) data.getSerializableExtra("data");
                        this.warehouseEntity = warehouseEntity;
                        if (warehouseEntity != null) {
                            tv_city.setText(warehouseEntity.getCityName());
                        }
                    }
                });
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; it never
     * returns, and the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
