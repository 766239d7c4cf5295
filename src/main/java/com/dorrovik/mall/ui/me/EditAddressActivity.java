/*
 * Runs a form screen that creates or edits a delivery address: consignee, phone with country and
 * phone codes, supplement text, sex, default flag, pick method, address tag, photos and a map
 * point. The map preview is a Google map when Play services are available and a Baidu MapView
 * otherwise, and its gestures are off; a point is picked in a separate chooser activity whose
 * result code 1003 fills the area text and mLat/mLon. The save button validates the fields, fills
 * an AddressInfo and hands it to AddressViewModel; LiveDataBus events then close the screen or
 * dismiss the loading dialog. In edit mode the form is filled from the "address_info" extra, and
 * delete posts the id on the bus and finishes with result code 2.
 */
package com.dorrovik.mall.ui.me;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.ui.dialog.MakaniDialog;
import com.dorrovik.mall.ui.me.adapter.GridViewAddImgesAdpter;
import com.dorrovik.mall.ui.me.vm.AddressViewModel;
import com.dorrovik.mall.viewholder.AddressTagViewHolder;
import com.dorrovik.mall.widgets.MyGridView;
import com.dorrovik.mall.widgets.PhotoSelectDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dratevo.baidu.MyLocation;
import com.dratevo.google.GoogleLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AddressTag;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.ImageUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.widget.BubbleLayout;
import com.lanriza.kit.widget.HRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑地址
 */
public class EditAddressActivity extends CustomToolBarActivity<AreaCodeViewModel> implements OnMapReadyCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn)
    Button mButton;
    @BindView(R.id.edit_consignee)
    EditText mEditConsignee;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    /**
     * Holds the area text returned by the map chooser, and tapping it opens the chooser. On save
     * the same text is sent as both the general location and the English address.
     */
    @BindView(R.id.edit_area)
    EditText mEditArea;//地图选点
    @BindView(R.id.edit_phone)
    EditText mEditPhone;//号码
    @BindView(R.id.edit_phone2)
    EditText mEditSparePhone;//备用号码
    @BindView(R.id.edit_address_supplement)
    EditText edit_address_supplement;
    @BindView(R.id.edit_detailed_address)
    TextView mEditDetailedAddress;//地图选址详细地址
    /**
     * Its selected state marks the lin_distribution option, saved as pick method "1"; ivImage1 is
     * its counterpart for "0". The shown code never selects both at once.
     */
    @BindView(R.id.iv_image)
    TextView ivImage;
    @BindView(R.id.iv_image1)
    TextView ivImage1;
    @BindView(R.id.ivBubbleDelete)
    ImageView ivBubbleDelete;
    @BindView(R.id.lin_map)
    LinearLayout lin_map;
    @BindView(R.id.bdmap)
    MapView bdmap;
    /**
     * Assigned only in onMapReady; addMarker, getLocation and the Google branch of showAddress all
     * call into it, so they rely on the map being ready.
     */
    GoogleMap googleMap;
    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    private BaiduMap mBaiduMap;
    /**
     * Marker icon rendered in initView from the marker_icon layout and reused for every Baidu
     * overlay.
     */
    private BitmapDescriptor bitmapA;
    @BindView(R.id.et_makani)
    EditText etMakani;
    @BindView(R.id.areaCodeLayout)
    AreaCodeView areaCodeView;

    @BindView(R.id.tv_makani)
    TextView tv_makani;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.iv_about_tip)
    ImageView iv_about_tip;
    @BindView(R.id.tv_periphery)
    TextView tv_periphery;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;

    @BindView(R.id.rv_addressTag)
    HRecyclerView rv_addressTag;

    @BindView(R.id.gridview)
    MyGridView gridView;
    GridViewAddImgesAdpter gridViewAddImgesAdpter;

    private List<AddressTag> addressTagList;
    /**
     * Id of the selected address tag, 0 when no tag is selected; it is sent as is on save.
     */
    private int addressTagId;

    /**
     * An index into this array equals the stored sex value: 0 for the woman button, 1 for the man
     * button.
     */
    int[] mSexCompent = {R.id.checkboxSexWoman, R.id.checkboxSexMan};
    // 经纬度
    double mLat = 0, mLon = 0;
    PhotoSelectDialog photoSelectDialog = null;
    private List<File> fileList = new ArrayList<>();
    /**
     * Request codes passed to ImageSelector and matched again in onActivityResult.
     */
    private int REQUEST_PHOTO = 101;
    private int REQUEST_TAKE = 102;
    /**
     * Image entries behind the photo grid. The adapter is built over this same list, which is also
     * attached to the AddressInfo as its pictures on save.
     */
    private List<String> datas;
    /**
     * Set when the grid adapter reports a deletion, and copied into the result AddressInfo by
     * setActivityResult.
     */
    private boolean isDelete = false;
    private PoiSearch mPoiSearch = null;
    /**
     * 地址
     */
    AddressInfo mAddressInfo;
    /**
     * Separate from mViewModel, which serves area codes and tags; this one receives the create and
     * edit calls on save.
     */
    AddressViewModel addressViewModel = new AddressViewModel();
    /**
     * 是新建地址还是修改地址 1 新建地址 2修改地址
     */
    private int isEditOrCreate = 1;
    /**
     * Read from the isAE extra. It switches the makani row and tips text in showMakani and is
     * forwarded to the map chooser.
     */
    private boolean isAE = false;
    /**
     * Fallback coordinates from the intent. Both map previews and the chooser use them when no
     * address is being edited or no point has been picked.
     */
    private double latitude;
    private double longitude;
    private MapPoint mapPoint;
    /**
     * Only forwarded to the map chooser.
     */
    private String branchesName;
    /**
     * Launches the map chooser; its callback acts only on result code 1003.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * The one Google marker now shown; addMarker removes it before adding the next one.
     */
    Marker marker;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView() {
        // The extras are read first because the map setup below branches on whether an address was
        // passed and on the fallback coordinates.
        isAE = getIntent().getBooleanExtra("isAE", false);
        branchesName = getIntent().getStringExtra("branchesName");
        latitude = getIntent().getDoubleExtra("latitude",0);
        longitude = getIntent().getDoubleExtra("longitude",0);
        setToolBarBackgound(getStatusColor());
        mAddressInfo = (AddressInfo) getIntent().getSerializableExtra("address_info");
        if (mAddressInfo == null) {
            isEditOrCreate = 1;
        } else
            isEditOrCreate = 2;
        // The layout is inflated without a parent only so it can be rendered into the Baidu marker
        // bitmap.
        View view = LayoutInflater.from(this).inflate(R.layout.marker_icon, null);
        bitmapA = BitmapDescriptorFactory .fromView(view);
        // 初始化图片数据
        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        gridViewAddImgesAdpter.setMaxImages(3);
        // tv_periphery is measured with unbounded specs to get its natural width, which is handed
        // to the adapter before any layout pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv_periphery.measure(w, h);
        gridViewAddImgesAdpter.setWidth(tv_periphery.getMeasuredWidth());
        // The callback only records that an image was removed; this is reported only when the
        // screen finishes through setActivityResult.
        gridViewAddImgesAdpter.setMyDeleteOnclick(new GridViewAddImgesAdpter.myDeleteOnclick() {
            @Override
            public void ondelete() {
                isDelete = true;
            }
        });
        // Availability of Google Play services picks the preview map. initMaps, showAddress,
        // onClick and onPermissionsGranted repeat the same test, so each keeps to the map chosen
        // here.
        if (AppUtils.isGooglePlayServiceAvailable(this)) {
            lin_map.setVisibility(View.VISIBLE);
            bdmap.setVisibility(View.GONE);
        } else {
            lin_map.setVisibility(View.GONE);
            bdmap.setVisibility(View.VISIBLE);
            showBDmap();
        }
        gridView.setAdapter(gridViewAddImgesAdpter);
        // Closing the bubble and tapping the area code view both store the tip flag. The area code
        // callback below reads that flag and keeps the bubble hidden on later visits.
        ivBubbleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bubbleLayout.setVisibility(View.GONE);
                MmkvUtil.put("CHINESE_86_ADDRESS_TIP",true);
            }
        });

        areaCodeView.setOnViewClickListener(new AreaCodeView.OnViewClickListener() {
            @Override
            public void onViewClick() {
                bubbleLayout.setVisibility(View.GONE);
                MmkvUtil.put("CHINESE_86_ADDRESS_TIP",true);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The keyboard is hidden first so it does not cover the picker dialog; a
                    // failure here is only printed, and the tap is still handled.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A position equal to datas.size() is the cell after the last image, so only that
                // cell opens the picker; taps on existing images do nothing here.
                if (position == datas.size()) {
                    photoSelectDialog = new PhotoSelectDialog();
                    photoSelectDialog.setPhotoSelectListener(new PhotoSelectDialog.PhotoSelectListener() {
                        @Override
                        public void onPhotoClick() {
                            //选择拍照还是选择文件夹
                            ImageSelector.builder()
                                    .useCamera(false) // 是否使用拍照功能
                                    .setSingle(true)  //设置是否单选
                                    .canPreview(true) //是否点击放大图片查看
                                    .start(EditAddressActivity.this, REQUEST_PHOTO); // 打开相册
                        }

                        @Override
                        public void onTakePhotoClick() {
                            // Both the gallery and camera choices return their paths through
                            // onActivityResult, each under its own request code.
                            ImageSelector.builder()
                                    .onlyTakePhoto(true) // 仅拍照，不打开相册
                                    .start(EditAddressActivity.this, REQUEST_TAKE);
                        }
                    });
                    photoSelectDialog.showPop(EditAddressActivity.this);
                }
            }
        });
        // In edit mode the form is filled from the passed AddressInfo. The toolbar end button
        // becomes a delete action with a 32dp icon that opens showDeleteDialog.
        if (mAddressInfo != null) {
            setTitle(R.string.edit_address);
            setEndTitle(R.string.delete);
            Drawable deleteDrawable = getResources().getDrawable(R.drawable.ic_delete);
            int deleteSize = getResources().getDimensionPixelSize(R.dimen.dp_32);
            deleteDrawable.setBounds(0, 0, deleteSize, deleteSize);
            mTvEnd.setCompoundDrawables(deleteDrawable, null, null, null);
            setEndOnClickListener(v -> showDeleteDialog());
            if (!TextUtils.isEmpty(mAddressInfo.getMakaniNo())) {
                etMakani.setText("" + mAddressInfo.getMakaniNo());
            }
            // Pick method "0" selects the lin_take row (ivImage1) and "1" the lin_distribution row
            // (ivImage), the same mapping onClick writes back on save.
            if (mAddressInfo.getPickMethod().equals("0")) {
                ivImage.setSelected(false);
                ivImage1.setSelected(true);
            } else if (mAddressInfo.getPickMethod().equals("1")) {
                ivImage.setSelected(true);
                ivImage1.setSelected(false);
            } else {//默认不选
                ivImage.setSelected(false);
                ivImage1.setSelected(false);
            }
            // The supplement field shows EnAddressDetailSupply, followed by one space and CnAddress
            // when CnAddress is not empty.
            // On save, CnAddress is set to "" and the whole field goes to EnAddressDetailSupply.
            edit_address_supplement.setText(TextUtils.isEmpty(mAddressInfo.getCnAddress()) ? mAddressInfo.getEnAddressDetailSupply() : mAddressInfo.getEnAddressDetailSupply() + " " +mAddressInfo.getCnAddress());
            mEditConsignee.setText(mAddressInfo.getContact());
            if (!TextUtils.isEmpty(mAddressInfo.getPhoneNum())) {
                String countryNo = mAddressInfo.getCountryNo();
                // A +971 number is split in three. For "+971501234567", the characters at indexes
                // 4 and 5 give phone code "50", and "1234567" goes to the phone field, the reverse
                // of how onClick builds the number.
                if (mAddressInfo.getPhoneNum().startsWith("+971")) {
                    areaCodeView.setCountryCode(countryNo);
                    areaCodeView.setPhoneCode(mAddressInfo.getPhoneNum().substring(4,6));
                    mEditPhone.setText(mAddressInfo.getPhoneNum().substring(6, mAddressInfo.getPhoneNum().length()));
                } else if (mAddressInfo.getPhoneNum().startsWith("+"+countryNo)) {
                    areaCodeView.setCountryCode(countryNo);
                    mEditPhone.setText(mAddressInfo.getPhoneNum().substring(countryNo.length()+1, mAddressInfo.getPhoneNum().length()));
                }
            }
            // The area rows are revealed only when a location was saved, in line with showAddress,
            // which reveals them once text is set.
            if (!TextUtils.isEmpty(mAddressInfo.getGeneralLocation())){
                mEditArea.setVisibility(View.VISIBLE);
                mEditDetailedAddress.setVisibility(View.VISIBLE);
                mEditArea.setText(mAddressInfo.getGeneralLocation());
                mEditDetailedAddress.setText(mAddressInfo.getGeneralLocation());
            }
            mEditSparePhone.setText(mAddressInfo.getReversePhoneNum());
            mCheckBox.setChecked(mAddressInfo.isDefault());
            // Seeding mLat/mLon keeps the saved point when the user saves without picking a new
            // one, and makes the chooser open at that point.
            mLat = mAddressInfo.getLatitude();
            mLon = mAddressInfo.getLongitude();
            // Checks exactly the button whose index equals the saved sex value.
            for (int i = 0; i < mSexCompent.length; i++) {
                RadioButton radioButton = findViewById(mSexCompent[i]);
                radioButton.setChecked(i == mAddressInfo.getSex());
            }
            initMaps(new LbsPoint(mAddressInfo.getLatitude(),mAddressInfo.getLongitude()));
            // Saved pictures are appended to the list the adapter already holds, so a notify is
            // enough to show them.
            if (mAddressInfo.getPics() != null && mAddressInfo.getPics().size() > 0) {
                datas.addAll(mAddressInfo.getPics());
                gridViewAddImgesAdpter.notifyDataSetChanged();
            }
        } else {
            setTitle(R.string.add_address);
            // New addresses start with the man button (index 1) checked.
            RadioButton radioButton = findViewById(mSexCompent[1]);
            radioButton.setChecked(true);
            initMaps(null);
        }
        // The chooser returns code 1003 with a MapPoint under "data". Any other result code, such
        // as a cancelled chooser, leaves the form unchanged.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            //定位返回的地址
            if (result.getResultCode() == 1003) {
                MapPoint po = (MapPoint) data.getSerializableExtra("data");
                if (po != null) {
                    showAddress(po);
                }
            }
        });
        // The tags arrive asynchronously after initData requests them; each emission rebuilds the
        // tag adapter.
        mViewModel.getAddressTags().observe(this, new Observer<List<AddressTag>>() {
            @Override
            public void onChanged(List<AddressTag> addressTags) {
                initAddressTag(addressTags);
            }
        });
        // A success on either bus key dismisses the loading dialog shown by the save button, shows
        // a toast and closes the screen. The error key below only dismisses the dialog, so the
        // user stays on the form.
        LiveDataBus.get().with("create_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LoadingDialog.dismiss(EditAddressActivity.this);
                Toast.makeText(EditAddressActivity.this, ResourceUtil.getResString(R.string.save_success), Toast.LENGTH_LONG).show();
                finish();
            }
        });
        LiveDataBus.get().with("edit_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LoadingDialog.dismiss(EditAddressActivity.this);
                Toast.makeText(EditAddressActivity.this, ResourceUtil.getResString(R.string.save_success), Toast.LENGTH_LONG).show();
                finish();
            }
        });
        LiveDataBus.get().with("error_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LoadingDialog.dismiss(EditAddressActivity.this);
            }
        });

        // The area code list decides the tip bubble. The bubble shows only when code "86" is in
        // the list and the CHINESE_86_ADDRESS_TIP flag has not been stored; a null list counts as
        // not containing it.
        mViewModel.getAreaCodeZh(new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> areaCodeDaos) throws Throwable {
                boolean has86 = false;
                try {
                    if (areaCodeDaos != null)
                        for (int i = 0; i < areaCodeDaos.size(); i++) {
                            if (areaCodeDaos.get(i).getCode().equals("86")) {
                                has86 = true;
                                break;
                            }
                        }
                    boolean isTip = MmkvUtil.getBoolean("CHINESE_86_ADDRESS_TIP", false);
                    if (isTip)
                        bubbleLayout.setVisibility(View.GONE);
                    else  bubbleLayout.setVisibility(has86 ?View.VISIBLE:View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Runs last, so the makani row and tips text follow the isAE extra read at the top.
        showMakani();
    }

    // Target of the woven setOnClickListener call
    static final void setOnClickListener_aroundBody0(EditAddressActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        // Reached from SetOnClickListenerClosure.run, which passes the host, view, listener and
        // join point taken from its state array; the call only installs the listener.
        view.setOnClickListener(listener);
    }

    /**
     * Builds a new adapter over the emitted list with single-choice toggling. Tapping the selected
     * tag clears it and sets addressTagId to 0; tapping another tag selects it, takes its id and
     * clears every other tag.
     */
    private void initAddressTag(List<AddressTag> addressTags){
        RecyclerViewAdapter addressTagAdapter = new RecyclerViewAdapter<AddressTagViewHolder,AddressTag>(addressTags){
        };
        addressTagAdapter.setOnItemClickedListener(new OnItemClickedListener<AddressTag>() {
            @Override
            public void onItemClicked(View view, AddressTag item, int position) {
                // Example: tag 0 is selected and tag 2 is not. Tapping position 2 selects it and
                // sets addressTagId to its tagId, and the loop then clears position 0.
                item.setSelect(!item.isSelect());
                addressTagId = item.isSelect() ? item.getTagId() : 0;
                for (int i=0;i<addressTagAdapter.getItemCount();i++){
                    if (i!= position){
                        ((AddressTag)addressTagAdapter.getDatas().get(i)).setSelect(false);
                    }
                }
                addressTagAdapter.notifyDataSetChanged();
            }
        });
        rv_addressTag.setAdapter(addressTagAdapter);
        // In edit mode the saved tag is preselected. The first tag with a matching id wins; if
        // none matches, addressTagId keeps its current value.
        if (mAddressInfo != null){
            for (int i=0;i<addressTagAdapter.getItemCount();i++){
                AddressTag addressTag = (AddressTag)addressTagAdapter.getDatas().get(i);
                if (addressTag.getTagId() == mAddressInfo.getAddressTagId()){
                    addressTag.setSelect(true);
                    addressTagId = mAddressInfo.getAddressTagId();
                    break;
                }
            }
            addressTagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Only requests the tag list; the result reaches initAddressTag through the observer set
        // in initView.
        mViewModel.getAddressTagList();
    }

    private void initMaps(LbsPoint lbsPoint) {
        // Only the Google branch shows this map; the Baidu branch has no Google map to ask for.
        if (!AppUtils.isGooglePlayServiceAvailable(this)) {
            return;
        }
        // Requests the fragment's GoogleMap. It arrives later in onMapReady, which picks the
        // camera point by itself.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * 百度地图显示
     */
    public void showBDmap() {
        // Sets up the Baidu preview: the zoom controls are hidden, the MapView child at index 1 is
        // removed, and gestures are turned off so the map is view-only. The point itself is picked
        // in the chooser opened from onClick.
        bdmap.setVisibility(View.VISIBLE);
        bdmap.showZoomControls(false);
        bdmap.removeViewAt(1);
        mBaiduMap = bdmap.getMap();
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        // With no address and either intent coordinate at 0, device location is started. Otherwise
        // the map centers at zoom 18 on the saved point, or else the intent point, and gets a
        // marker.
        if (mAddressInfo == null && (latitude == 0 || longitude == 0)) {
            MyLocation.getInstance().init(this);
            MyLocation.getInstance().start();
        } else {
            LatLng latLng;
            if (mAddressInfo != null)
                latLng = new LatLng(mAddressInfo.getLatitude(), mAddressInfo.getLongitude());
            else
                latLng = new LatLng(latitude,longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng)
                    .icon(bitmapA);
            mBaiduMap.addOverlay(overlayOptions);
        }
        // The listener is set after start. Each fix re-centers the map on it at zoom 18 and adds a
        // marker; a null fix is skipped, and an error leaves the map as it is.
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                Log.i("TAG", "onReceiveLocation: "+bdLocation.getCityCode());
                Log.i("TAG", "onReceiveLocation: "+bdLocation.getCountryCode());
                Log.i("TAG", "onReceiveLocation: "+bdLocation.getAdCode());
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng)
                        .icon(bitmapA);
                mBaiduMap.addOverlay(overlayOptions);
            }

            @Override
            public void locationError(int errorCode) {

            }
        });
    }

    /**
     * Applies a chooser result. The area text is the city followed by the area with no separator
     * (city "A" and area "B" give "AB"), else the city alone, else the point's name; both views
     * get the same text.
     */
    private void showAddress(MapPoint mapPoint) {
        if (!TextUtils.isEmpty(mapPoint.getCity()) && !TextUtils.isEmpty(mapPoint.getArea())) {
            mEditArea.setText(mapPoint.getCity() + mapPoint.getArea());
            mEditDetailedAddress.setText(mapPoint.getCity() + mapPoint.getArea());
        } else if (!TextUtils.isEmpty(mapPoint.getCity())) {
            mEditArea.setText(mapPoint.getCity());
            mEditDetailedAddress.setText(mapPoint.getCity());
        } else {
            mEditArea.setText(mapPoint.getName());
            mEditDetailedAddress.setText(mapPoint.getName());
        }
        // The rows are revealed only for non-empty text; an empty result leaves their visibility
        // as it was.
        if (!TextUtils.isEmpty(mEditArea.getText().toString())) {
            mEditArea.setVisibility(View.VISIBLE);
            mEditDetailedAddress.setVisibility(View.VISIBLE);
        }
        // These coordinates feed both the save path and the next chooser launch.
        mLat = mapPoint.getLatitude();
        mLon = mapPoint.getLongitude();
        Logger.e("mapPoint lat>>" + mLat+" ,lon>>"+mLon);
        // Any throwable from the map calls is logged, and the text and coordinates set above are
        // kept either way.
        try {
            if (AppUtils.isGooglePlayServiceAvailable(this)) {   // Google
                // The Google path zooms to 17 and replaces the marker; the Baidu path below clears
                // the overlays and zooms to 18.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(mapPoint.getLatitude(), mapPoint.getLongitude()), 17.0f));
                if (marker != null){
                    marker.remove();
                }
                addMarker(mapPoint.getLatitude(),mapPoint.getLongitude(),
                        ImageUtil.getBitmapForDrawableRes(this, R.drawable.ic_lbs_red));
            }else {
                mBaiduMap.clear();//删除之前的标注
                LatLng latLng = new LatLng(mapPoint.getLatitude(), mapPoint.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng)
                        .icon(bitmapA);
                mBaiduMap.addOverlay(overlayOptions);
            }
        }catch (Throwable e){
            Logger.e("throwable error>>"+e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the "select_result" list and append it to the grid, and the grid
        // is refreshed even when neither code matched.
        if (requestCode == REQUEST_PHOTO && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            datas.addAll(images);
        } else if (requestCode == REQUEST_TAKE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            datas.addAll(images);
        }
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // The Baidu MapView gets the resume, pause and destroy events even while the Google map is
        // showing, since it is always bound from the layout.
        bdmap.onResume();
        super.onResume();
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
        bdmap.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn, R.id.edit_area, R.id.iv_about_tip,R.id.lin_take,R.id.lin_distribution,R.id.lin_address})
    void onClick(View v) {
        // One handler for the bound views. The two pick rows toggle ivImage and ivImage1, the area
        // views open the chooser, the tip icon opens MakaniDialog, and btn validates and saves.
        switch (v.getId()) {
            case R.id.lin_take:
                ivImage.setSelected(false);
                ivImage1.setSelected(true);
                break;
            case R.id.lin_distribution:
                ivImage.setSelected(true);
                ivImage1.setSelected(false);
                break;
            case R.id.edit_area:
            case R.id.lin_address:
                // The chooser matches the preview map. It starts at the picked point, else at the
                // intent coordinates, else at no point, and the current area text, branchesName
                // and isAE go along with it.
                if (mLauncher != null) {
                    Intent intent;
                    if (AppUtils.isGooglePlayServiceAvailable(this)){
                        intent = new Intent(this, GoogleChooseActivity.class);
                    }else {
                        intent = new Intent(this, BaiduChooseActivity.class);
                    }
                    // Both values must be non-zero; a point with either coordinate exactly 0
                    // counts as not set.
                    if (mLat != 0 && mLon != 0) {
                        intent.putExtra("lbs", new LbsPoint(mLat,mLon));
                    } else if (latitude!=0 && longitude != 0){
                        intent.putExtra("lbs", new LbsPoint(latitude,longitude));
                    }
                    intent.putExtra("address", mEditArea.getText().toString());
                    intent.putExtra("branchesName", branchesName);
                    intent.putExtra("isAE", isAE);
                    mLauncher.launch(intent);
                }
                break;
            case R.id.iv_about_tip:
                new MakaniDialog(EditAddressActivity.this);
                break;
            case R.id.btn:
                // The checks run in order and stop at the first failure with a toast: consignee,
                // then phone, then a 7-digit number for country "971", an 11-digit number for
                // "86", and last the supplement text.
                if (mEditConsignee.getText().length() == 0) {
                    Toast.makeText(this, R.string.please_input_consignee, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEditPhone.getText().length() == 0) {
                    Toast.makeText(this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (areaCodeView.getCountryTextView().getText().toString().equals("971") && mEditPhone.getText().toString().length() != 7) {
                    Toast.makeText(this, R.string.phoneLimit, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (areaCodeView.getCountryTextView().getText().toString().equals("86") && mEditPhone.getText().toString().length() != 11) {
                    Toast.makeText(this, R.string.phone11Limit, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (edit_address_supplement.getText().length() == 0) {
                    Toast.makeText(this, R.string.address_supplement_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog stays up until a create_address, edit_address or
                // error_address bus event dismisses it.
                LoadingDialog.show(this,true);
                // The phone is stored as "+", the country code, the phone code (skipped for "86"
                // or when empty), then the number. "971", "50" and "1234567" give "+971501234567",
                // which initView splits back.
                StringBuilder number = new StringBuilder();
                if (isEditOrCreate == 1) {
                    // Create builds a new AddressInfo from the consignee. CnAddress is blanked,
                    // and the area text serves as both the general location and the English
                    // address.
                    mAddressInfo = new AddressInfo(mEditConsignee.getText().toString());
                    String countryCode = areaCodeView.getCountryTextView().getText().toString();
                    if (!TextUtils.isEmpty(countryCode)) {
                        number.append("+").append(areaCodeView.getCountryTextView().getText().toString());
                    }
                    if (!countryCode.equals("86")  && !TextUtils.isEmpty(areaCodeView.getPhoneCodeTextView().getText().toString())) {
                        number.append(areaCodeView.getPhoneCodeTextView().getText().toString());
                    }
                    number.append(mEditPhone.getText().toString());
                    mAddressInfo.setPhoneNum(number.toString());
                    mAddressInfo.setCountryNo(areaCodeView.getCountryTextView().getText().toString());
                    mAddressInfo.setGeneralLocation(mEditArea.getText().toString());
                    mAddressInfo.setEnAddress(mEditArea.getText().toString());
                    mAddressInfo.setDefault(mCheckBox.isChecked());
                    mAddressInfo.setCnAddress("");
                    mAddressInfo.setReversePhoneNum(TextUtils.isEmpty(mEditSparePhone.getText().toString()) ? "" : mEditSparePhone.getText().toString());
                    // Sex is 0 only when the woman button (index 0) is checked, and 1 otherwise.
                    mAddressInfo.setSex(((RadioButton) findViewById(mSexCompent[0])).isChecked() ? 0 : 1);
                    mAddressInfo.setMakaniNo(etMakani.getText().toString());
                    // The pick method follows the lin_take ("0", the default) / lin_distribution
                    // ("1") toggle.
                    mAddressInfo.setPickMethod(ivImage.isSelected() ? "1" : "0");
                    mAddressInfo.setPics(datas);
                    mAddressInfo.setEnAddressDetailSupply(edit_address_supplement.getText().toString());
                    // Zero coordinates are not written, so the AddressInfo keeps its own values
                    // when no point was picked.
                    if (mLat != 0) {
                        mAddressInfo.setLatitude(mLat);
                    }
                    if (mLon != 0) {
                        mAddressInfo.setLongitude(mLon);
                    }
                    mAddressInfo.setAddressTagId(addressTagId);
                    addressViewModel.createAddress(mAddressInfo);
                } else if (isEditOrCreate == 2) {
                    // Edit updates the loaded object in place with the same fields plus the
                    // contact, so its address id and any values not set here carry over.
                    String countryCode = areaCodeView.getCountryTextView().getText().toString();
                    if (!TextUtils.isEmpty(countryCode)) {
                        number.append("+").append(areaCodeView.getCountryTextView().getText().toString());
                    }
                    if (!countryCode.equals("86") && !TextUtils.isEmpty(areaCodeView.getPhoneCodeTextView().getText().toString())) {
                        number.append(areaCodeView.getPhoneCodeTextView().getText().toString());
                    }
                    number.append(mEditPhone.getText().toString());
                    mAddressInfo.setCountryNo(areaCodeView.getCountryTextView().getText().toString());
                    mAddressInfo.setPhoneNum(number.toString());
                    mAddressInfo.setContact(mEditConsignee.getText().toString());
                    mAddressInfo.setGeneralLocation(mEditArea.getText().toString());
                    mAddressInfo.setEnAddress(mEditArea.getText().toString());
                    mAddressInfo.setCnAddress("");
                    mAddressInfo.setReversePhoneNum(TextUtils.isEmpty(mEditSparePhone.getText().toString()) ? "" : mEditSparePhone.getText().toString());
                    mAddressInfo.setSex(((RadioButton) findViewById(mSexCompent[0])).isChecked() ? 0 : 1);
                    mAddressInfo.setEnAddressDetailSupply(edit_address_supplement.getText().toString());
                    mAddressInfo.setDefault(mCheckBox.isChecked());
                    mAddressInfo.setMakaniNo(etMakani.getText().toString());
                    // A toggled pick method replaces the loaded one; with neither row selected it stays.
                    if (ivImage.isSelected() || ivImage1.isSelected()) {
                        mAddressInfo.setPickMethod(ivImage.isSelected() ? "1" : "0");
                    }
                    mAddressInfo.setPics(datas);
                    if (mLat != 0) {
                        mAddressInfo.setLatitude(mLat);
                    }
                    if (mLon != 0) {
                        mAddressInfo.setLongitude(mLon);
                    }
                    mAddressInfo.setAddressTagId(addressTagId);
                    addressViewModel.editAddress(mAddressInfo);
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        // Confirming posts the address id on delEditAddress and finishes with result code 2 and
        // the AddressInfo; cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.are_sure_delete_address)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    LiveDataBus.get().with("delEditAddress").postValue(String.valueOf(mAddressInfo.getAddressId()));
                    setActivityResult(2);
                }).show();
    }

    /**
     * Puts the AddressInfo, carrying the image-deleted flag, into the result and finishes through
     * super.finish().
     */
    private void setActivityResult(int resultCode) {
        Intent intent = new Intent();
        mAddressInfo.setDelete(isDelete);
        intent.putExtra("address_info", mAddressInfo);
        setResult(resultCode, intent);
        super.finish();
    }

    //map加载成功
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeping this reference is what lets addMarker, getLocation and showAddress draw on the
        // map later.
        this.googleMap = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        // Makes the same choice as showBDmap but at zoom 17: device location when creating with
        // either intent coordinate at 0, otherwise the saved or intent point with a red marker.
        if (mAddressInfo == null && (latitude == 0 || longitude == 0)) {
            getLocation();
        } else {
            com.google.android.gms.maps.model.LatLng latLng;
            if (mAddressInfo != null)
                latLng = new com.google.android.gms.maps.model.LatLng(mAddressInfo.getLatitude(), mAddressInfo.getLongitude());
            else
                latLng = new com.google.android.gms.maps.model.LatLng(latitude,longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
            addMarker(latLng.latitude,latLng.longitude
                    ,MapUtil.getBitmapForDrawableRes(this, R.drawable.ic_lbs_red));
        }
    }

    /**
     * 获取定位地址
     */
    public void getLocation() {
        // Location is started before the listener is set. A fix moves the camera to zoom 17 and
        // replaces the marker; an error leaves the map unchanged.
        GoogleLocation.getInstance().start(this);
        GoogleLocation.getInstance().setLocationResultsListener(new GoogleLocation.LocationResultsListener() {
            @Override
            public void locationSucces(LbsPoint lbsPoint) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(lbsPoint.getLatitude(),lbsPoint.getLongitude()), 17.0f));
                addMarker(lbsPoint.getLatitude(),lbsPoint.getLongitude()
                        ,MapUtil.getBitmapForDrawableRes(EditAddressActivity.this, R.drawable.ic_lbs_red));
            }

            @Override
            public void locationError() {

            }
        });
    }

    /**
     * Keeps one Google marker: the previous one is removed and the new one is stored in marker. It
     * needs googleMap from onMapReady.
     */
    public void addMarker(double lat,double lon,Bitmap bitmap){
        if (marker != null){
            marker.remove();
        }
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions()
                /**设置经纬度*/
                .position(new com.google.android.gms.maps.model.LatLng(lat, lon))
                /**设置bitmap图标*/
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = googleMap.addMarker(markerOptions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Once permission is granted under request code 1001, location restarts on whichever map
        // is in use.
        if (requestCode == 1001) {
            if (AppUtils.isGooglePlayServiceAvailable(this)){
                getLocation();
            }else {
                MyLocation.getInstance().start();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1001 is routed to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        if (requestCode == 1001) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public int getStatusColor() {
        // Also used in initView as the toolbar background.
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    private void showMakani() {
        // When isAE is set, the makani label, input, info icon and divider are shown with
        // tips_content2; otherwise all four are hidden and tips_content3 is shown.
        if (isAE) {
            tv_makani.setVisibility(View.VISIBLE);
            etMakani.setVisibility(View.VISIBLE);
            iv_about_tip.setVisibility(View.VISIBLE);
            line7.setVisibility(View.VISIBLE);
            tv_tips_content.setText(R.string.tips_content2);
        } else {
            tv_makani.setVisibility(View.GONE);
            etMakani.setVisibility(View.GONE);
            iv_about_tip.setVisibility(View.GONE);
            line7.setVisibility(View.GONE);
            tv_tips_content.setText(R.string.tips_content3);
        }
    }
}
