/*
 * Displays a saved shipping address, taken from the "address_info" intent extra, in form fields
 * and on a map. The map is a Google map when Play services are available and a Baidu map
 * otherwise. initView fills the fields, picks the map, and registers a launcher whose MapPoint
 * result rewrites the area, the detail text, mLat/mLon and the marker. It also subscribes to the
 * view-model tag list and to bus events that close the screen. mLat, mLon, googleMap, marker and
 * mBaiduMap are shared across these callbacks, and googleMap stays null until onMapReady runs
 * after the asynchronous map request.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.me.adapter.GridViewAddImgesAdpter;
import com.dorrovik.mall.viewholder.AddressTagViewHolder;
import com.dorrovik.mall.widgets.MyGridView;
import com.dratevo.baidu.MyLocation;
import com.dratevo.google.GoogleLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AddressTag;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.ImageUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.widget.HRecyclerView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnMapReadyCallback so getMapAsync can hand back the Google map, and
 * PermissionCallbacks so EasyPermissions can report grants for request code 1001.
 */
public class LookAddressActivity extends CustomToolBarActivity<AreaCodeViewModel> implements OnMapReadyCallback, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.lin_map)
    LinearLayout lin_map;
    @BindView(R.id.bdmap)
    MapView bdmap;
    @BindView(R.id.edit_consignee)
    EditText mEditConsignee;
    @BindView(R.id.areaCodeView)
    AreaCodeView areaCodeView;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_phone2)
    EditText mEditSparePhone;
    @BindView(R.id.edit_detailed_address)
    TextView mEditDetailedAddress;
    @BindView(R.id.edit_area)
    TextView mEditArea;

    @BindView(R.id.gridview)
    MyGridView gridView;
    @BindView(R.id.edit_address_supplement)
    EditText edit_address_supplement;
    @BindView(R.id.et_makani)
    EditText etMakani;
    @BindView(R.id.tv_makani)
    TextView tv_makani;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;
    @BindView(R.id.rv_addressTag)
    HRecyclerView rv_addressTag;

    /**
     * Read from the intent in initView and dereferenced there without a null check, so the extra
     * must be present; later methods still branch on null.
     */
    AddressInfo mAddressInfo;
    GoogleMap googleMap;

    /**
     * Start at zero and are overwritten from the address and from each chooser result; onClick
     * treats either coordinate being exactly zero as having no location.
     */
    double mLat = 0d, mLon = 0d;
    private BaiduMap mBaiduMap;
    /**
     * The single Google marker; addMarker removes it before adding a new one, so at most one is on
     * the Google map.
     */
    Marker marker;

    /**
     * Built once in initView from the marker_icon layout and reused for every Baidu overlay.
     */
    private BitmapDescriptor bitmapA;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * The same list instance backs the grid adapter, so additions must be followed by
     * notifyDataSetChanged for the grid to show them.
     */
    private List<String> datas;
    GridViewAddImgesAdpter gridViewAddImgesAdpter;
    @BindView(R.id.tv_periphery)
    TextView tv_periphery;
    /**
     * Compared against requestCode in onActivityResult to decide whether the returned
     * "select_result" paths are appended.
     */
    private int REQUEST_PHOTO = 101, REQUEST_TAKE = 102;

    private boolean isDelete = false;

    @Override
    public void initView() {
        setTitle(R.string.view_shipping_address);
        setToolBarBackgound(getStatusColor());

        // Must run before showBDmap and initMaps below, since both read mAddressInfo for the
        // initial camera position.
        mAddressInfo = (AddressInfo) getIntent().getSerializableExtra("address_info");
        bitmapA = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(this).inflate(R.layout.marker_icon, null));

        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewAddImgesAdpter.setMaxImages(3);
        // Measuring with UNSPECIFIED specs yields the label's natural width before layout has
        // happened, and that width is passed to the adapter.
        int pAddsWdithSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int pAddsHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv_periphery.measure(pAddsWdithSpec, pAddsHeightSpec);
        gridViewAddImgesAdpter.setWidth(tv_periphery.getMeasuredWidth());
        gridViewAddImgesAdpter.setMyDeleteOnclick(new GridViewAddImgesAdpter.myDeleteOnclick() {
            @Override
            public void ondelete() {
                isDelete = true;
            }
        });
        // Chooses which map view is visible; only the Baidu branch is initialised here, while the
        // Google map is requested later through initMaps.
        if (AppUtils.isGooglePlayServiceAvailable(LookAddressActivity.this)) {
            lin_map.setVisibility(View.VISIBLE);
            bdmap.setVisibility(View.GONE);
        } else {
            lin_map.setVisibility(View.GONE);
            bdmap.setVisibility(View.VISIBLE);
            showBDmap();
        }

        gridView.setAdapter(gridViewAddImgesAdpter);
        if (!TextUtils.isEmpty(mAddressInfo.getMakaniNo())) {
            etMakani.setText("" + mAddressInfo.getMakaniNo());
        }
        // Joins the supplementary English detail and the Chinese address with a single space.
        edit_address_supplement.setText(mAddressInfo.getEnAddressDetailSupply() + " " + mAddressInfo.getCnAddress());
        mEditConsignee.setText(mAddressInfo.getContact());
        if (!TextUtils.isEmpty(mAddressInfo.getPhoneNum())) {
            String code = mAddressInfo.getCountryNo();
            // UAE numbers carry a two-digit prefix after the country code: "+971501234567" sets
            // phone code "50" (characters 4–5) and leaves "1234567". Otherwise, with code "86",
            // "+8613800000000" drops the first code.length()+1 = 3 characters, leaving
            // "13800000000".
            if (mAddressInfo.getPhoneNum().startsWith("+971")) {
                areaCodeView.setCountryCode(code);
                areaCodeView.setPhoneCode(mAddressInfo.getPhoneNum().substring(4, 6));
                mEditPhone.setText(mAddressInfo.getPhoneNum().substring(6, mAddressInfo.getPhoneNum().length()));
            } else if (mAddressInfo.getPhoneNum().startsWith("+" + code)) {
                areaCodeView.setCountryCode(code);
                mEditPhone.setText(mAddressInfo.getPhoneNum().substring(code.length() + 1, mAddressInfo.getPhoneNum().length()));
            }
            // Area-code selection is disabled whenever a phone number exists, even if neither
            // prefix matched and the fields were left unset.
            areaCodeView.setSelectEnable(false);
        }

        mEditArea.setText(mAddressInfo.getGeneralLocation());
        mEditDetailedAddress.setText(mAddressInfo.getEnAddress());
        mEditSparePhone.setText(mAddressInfo.getReversePhoneNum());
        mLat = mAddressInfo.getLatitude();
        mLon = mAddressInfo.getLongitude();
        // Only requests the Google map; the Baidu map was already centred by showBDmap.
        initMaps(new LbsPoint(mAddressInfo.getLatitude(), mAddressInfo.getLongitude()));
        if (mAddressInfo.getPics() != null && mAddressInfo.getPics().size() > 0) {
            datas.addAll(mAddressInfo.getPics());
            gridViewAddImgesAdpter.notifyDataSetChanged();
        }
        // Acts only on result code 1003 carrying a MapPoint under "data"; any other result leaves
        // the screen unchanged.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == 1003) {
                MapPoint mapPoint = (MapPoint) data.getSerializableExtra("data");

                if (mapPoint != null) {
                    // Area text falls back from city plus area to city, to area, and then to the
                    // point name; city "Dubai" and area "Deira" give "DubaiDeira", with no
                    // separator.
                    if (!TextUtils.isEmpty(mapPoint.getCity()) && !TextUtils.isEmpty(mapPoint.getArea())) {
                        mEditArea.setText(mapPoint.getCity() + mapPoint.getArea());
                    } else if (!TextUtils.isEmpty(mapPoint.getCity())) {
                        mEditArea.setText(mapPoint.getCity());
                    } else if (!TextUtils.isEmpty(mapPoint.getArea())) {
                        mEditArea.setText(mapPoint.getArea());
                    } else {
                        mEditArea.setText(mapPoint.getName());
                    }
                    mEditDetailedAddress.setText(mapPoint.getAddress());
                    mLat = mapPoint.getLatitude();
                    mLon = mapPoint.getLongitude();
                    Logger.e("mapPoint lat>>" + mLat + " ,lon>>" + mLon);
                    // Any Throwable raised while redrawing, such as googleMap still being null
                    // before onMapReady, is logged and swallowed, so the text fields and
                    // coordinates above stay updated.
                    try {
                        if (AppUtils.isGooglePlayServiceAvailable(this)) {
                            // The Google branch zooms to 17, while the Baidu branch below uses 18.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapPoint.getLatitude(), mapPoint.getLongitude()), 17.0f));
                            if (marker != null) {
                                marker.remove();
                            }
                            // addMarker also removes the old marker, so the removal just above is
                            // repeated.
                            addMarker(mapPoint.getLatitude(), mapPoint.getLongitude(), ImageUtil.getBitmapForDrawableRes(this, R.drawable.ic_lbs_red));
                        } else {
                            //清除原有图层
                            mBaiduMap.clear();
                            // 地图定位到新的LatLng
                            com.baidu.mapapi.model.LatLng cenpt = new com.baidu.mapapi.model.LatLng(mapPoint.getLatitude(), mapPoint.getLongitude());
                            // 定义地图状态,并设置新LatLng为中心点并放大
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(cenpt).zoom(18.0f);
                            // 通过mapStatusUpdate描述地图的状态更新
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            // 定义MarkerOptions,用于在地图上定位该点
                            MarkerOptions options = new MarkerOptions().position(cenpt).icon(bitmapA);
                            mBaiduMap.addOverlay(options);
                        }

                    } catch (Throwable throwable) {
                        Logger.e("throwable error>>" + throwable.getMessage());
                    }
                }
            }
        });
        // Fires when initData's getAddressTagList delivers tags, and again on each later emission.
        mViewModel.getAddressTags().observe(this, this::initAddressTag);
        // Both the create and edit events dismiss the loading dialog, show the save message and
        // close the screen; error_address only dismisses the dialog.
        LiveDataBus.get().with("create_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.dismiss(LookAddressActivity.this);
                Toast.makeText(LookAddressActivity.this, ResourceUtil.getResString(R.string.save_success), Toast.LENGTH_LONG).show();
                finish();
            }
        });
        LiveDataBus.get().with("edit_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.dismiss(LookAddressActivity.this);
                Toast.makeText(LookAddressActivity.this, ResourceUtil.getResString(R.string.save_success), Toast.LENGTH_LONG).show();
                finish();
            }
        });
        LiveDataBus.get().with("error_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LoadingDialog.dismiss(LookAddressActivity.this);
            }
        });

        // Makani number views and the longer tip text appear only when the caller passes
        // isAE=true; otherwise they are removed from layout.
        if (getIntent().getBooleanExtra("isAE", false)) {
            etMakani.setVisibility(View.VISIBLE);
            tv_makani.setVisibility(View.VISIBLE);
            v_line3.setVisibility(View.VISIBLE);
            tv_tips_content.setText(R.string.tips_content2);
        } else {
            etMakani.setVisibility(View.GONE);
            tv_makani.setVisibility(View.GONE);
            v_line3.setVisibility(View.GONE);
            tv_tips_content.setText(R.string.tips_content3);
        }
    }

    @Override
    public void initData() {
        // Starts the tag fetch whose result reaches initAddressTag through the observer registered
        // in initView.
        mViewModel.getAddressTagList();
    }

    @Override
    protected void onResume() {
        // The Baidu MapView needs the lifecycle forwarded; this is done even when the Google map
        // is the one shown.
        bdmap.onResume();
        super.onResume();
    }

    /**
     * The point argument is not read here; onMapReady positions the camera from mAddressInfo
     * instead.
     */
    private void initMaps(LbsPoint point) {
        // Only the Google branch shows this map; the Baidu branch has no Google map to ask for.
        if (!AppUtils.isGooglePlayServiceAvailable(this)) {
            return;
        }
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Returns at once; onMapReady is called later with the map, and only then does googleMap
        // become usable.
        mapFragment.getMapAsync(this);
    }

    public void showBDmap() {
        bdmap.setVisibility(View.VISIBLE);
        bdmap.showZoomControls(false);
        // Removes the MapView's child at index 1, which throws if the view has fewer than two
        // children.
        bdmap.removeViewAt(1);
        mBaiduMap = bdmap.getMap();
        // Gestures are turned off, so the map only shows the position and taps fall through to the
        // click handler.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        // With an address, the map is centred on it at zoom 18 with one overlay; without one, a
        // device location lookup is started instead.
        if (mAddressInfo != null) {
            // 定义Maker坐标点
            com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(mAddressInfo.getLatitude(), mAddressInfo.getLongitude());
            // 定义地图状态
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(18.0f);
            // 通过mapStatusUpdate描述地图的状态更新
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            MarkerOptions options = new MarkerOptions().position(point).icon(bitmapA);
            mBaiduMap.addOverlay(options);
        } else {
            MyLocation.getInstance().init(LookAddressActivity.this);
            MyLocation.getInstance().start();
        }
        // The listener is set on both paths, and each success re-centres the map and adds another
        // overlay without clearing earlier ones.
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // A null fix is ignored, leaving the map where it was.
                if (location == null)
                    return;
                Log.i("TAG", "onReceiveLocation: " + location.getCityCode());
                Log.i("TAG", "onReceiveLocation: " + location.getCountryCode());
                Log.i("TAG", "onReceiveLocation: " + location.getAdCode());
                // 定义Maker坐标点
                com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(location.getLatitude(), location.getLongitude());
                // 定义地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(18.0f);
                // 通过mapStatusUpdate描述地图的状态更新
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                MarkerOptions options = new MarkerOptions().position(point).icon(bitmapA);
                mBaiduMap.addOverlay(options);
            }
            @Override
            public void locationError(int errorCode) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes append the paths from "select_result"; the grid is refreshed after
        // any result, even when nothing was added.
        if (requestCode == REQUEST_PHOTO && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            datas.addAll(list);
        } else if (requestCode == REQUEST_TAKE && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            datas.addAll(list);
        }
        gridViewAddImgesAdpter.notifyDataSetChanged();

    }

    /**
     * Wraps the tags in a new adapter each time the observer fires, replacing any previous one.
     */
    private void initAddressTag(List<AddressTag> addressTags) {
        RecyclerViewAdapter<AddressTagViewHolder, AddressTag> adapter = new RecyclerViewAdapter<AddressTagViewHolder, AddressTag>(addressTags) {
        };
        rv_addressTag.setAdapter(adapter);

        if (mAddressInfo != null) {
            // Marks only the first tag whose id equals the address's tag id, then stops; if none
            // match, nothing is selected.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                AddressTag tag = adapter.getDatas().get(i);
                if (tag.getTagId() == mAddressInfo.getAddressTagId()) {
                    tag.setSelect(true);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The map, the address row and the area label all open the same chooser.
     */
    @OnClick({R.id.tv_area, R.id.bdmap,R.id.lin_address,R.id.lin_map})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bdmap:
            case R.id.lin_address:
            case R.id.lin_map:
            case R.id.tv_area:
                Intent intent;
                // The chooser matches the map choice made in initView, Google or Baidu.
                if (AppUtils.isGooglePlayServiceAvailable(this)) {
                    intent = new Intent(this, GoogleChooseActivity.class);
                } else {
                    intent = new Intent(this, BaiduChooseActivity.class);
                }
                // Opens the chooser only when both coordinates are nonzero, passing them with
                // gestures disabled; with lat 25.2 and lon 0.0, no screen is started.
                if (mLat != 0d && mLon != 0d) {
                    intent.putExtra("lbs", new LbsPoint(mLat, mLon));
                    intent.putExtra("isAllGesturesEnabled", false);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        if (mAddressInfo != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mAddressInfo.getLatitude(), mAddressInfo.getLongitude()), 17.0f));
            addMarker(mAddressInfo.getLatitude(), mAddressInfo.getLongitude(), MapUtil.getBitmapForDrawableRes(this, R.drawable.ic_lbs_red));
        } else {
            getLocation();
        }
    }

    /**
     * The listener is attached after start is called, and each success moves the camera and
     * replaces the single Google marker.
     */
    public void getLocation() {
        GoogleLocation.getInstance().start(this);
        GoogleLocation.getInstance().setLocationResultsListener(new GoogleLocation.LocationResultsListener() {
            @Override
            public void locationSucces(LbsPoint location) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17.0f));
                addMarker(location.getLatitude(), location.getLongitude(), MapUtil.getBitmapForDrawableRes(LookAddressActivity.this, R.drawable.ic_lbs_red));
            }

            @Override
            public void locationError() {

            }
        });
    }

    /**
     * Needs googleMap to be set, so it is only reached after onMapReady; the previous marker is
     * removed first so a single pin remains.
     */
    public void addMarker(double lat, double len, Bitmap bitmap) {
        if (marker != null) {
            marker.remove();
        }
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions()
                .position(new LatLng(lat, len))
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = googleMap.addMarker(markerOptions);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_look_address;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * For request 1001, a grant resumes location on whichever provider the device supports.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1001) {
            if (AppUtils.isGooglePlayServiceAvailable(this)) {
                getLocation();
            } else {
                MyLocation.getInstance().start();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Only request 1001 is forwarded to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onPause() {
        bdmap.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The Baidu location listener is detached only when the Baidu map was set up, since only
        // showBDmap registers it.
        if (mBaiduMap != null) {
            MyLocation.getInstance().setLocationResultsListener(null);
        }
        // Destroys the Baidu MapView even when the Google map was the one in use.
        bdmap.onDestroy();
        super.onDestroy();
    }
}
