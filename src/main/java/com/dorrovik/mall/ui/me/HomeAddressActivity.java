/*
 * Lets the user pick a delivery point and hands it back to the caller as a MapPoint in the "data"
 * extra under result code 1003 through finishData. Three lists feed the screen: saved addresses
 * from the view model's main live data, nearby places searched around the home location with an
 * empty keyword, and keyword results searched around the chosen city. Each observer refills its
 * backing list in place and notifies the adapter that shares that list. Picking a city in
 * CitySelectActivity replaces warehouseEntity and country, which later searches and search-result
 * clicks read. A fresh device location can also be resolved through the network service and
 * returned at once.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.AvailableNetwork;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressNearViewHolder;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressSearchViewHolder;
import com.dorrovik.mall.ui.me.viewholder.HomeAddressViewHolder;
import com.dorrovik.mall.ui.me.vm.AddressViewModel;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.LoadingDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeAddressActivity extends CustomToolBarActivity<AddressViewModel> implements View.OnClickListener {
    /**
     * Request code used when opening EditAddressActivity from the toolbar's end button.
     */
    public static final int REQUEST_CODE = 1000;
    // finish() 调用的埋点切入点
    private static final JoinPoint.StaticPart FINISH_CALL_PART;

    static {
        // The static part describing the finish() call is built once per class and reused by every
        // finishData call to create the join point handed to the tracking aspect.
        Factory factory = new Factory("HomeAddressActivity.java", HomeAddressActivity.class);
        FINISH_CALL_PART = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.HomeAddressActivity", "", "", "", "void"),
                434);
    }

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_to_reposition_content)
    TextView tv_to_reposition_content;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler_view_my)
    RecyclerView recycler_view_my;
    @BindView(R.id.ll_more_address)
    LinearLayout ll_more_address;
    @BindView(R.id.recycler_view_near)
    RecyclerView recycler_view_near;
    @BindView(R.id.recycler_view_search)
    RecyclerView recycler_view_search;
    @BindView(R.id.cl_no_address_my)
    ConstraintLayout cl_no_address_my;
    @BindView(R.id.cl_no_address_search)
    ConstraintLayout cl_no_address_search;
    @BindView(R.id.cl_search_results)
    ConstraintLayout cl_search_results;
    RecyclerViewAdapter<HomeAddressViewHolder, AddressInfo> mAdapterMy;
    RecyclerViewAdapter<HomeAddressNearViewHolder, MapPoint> mAdapterNear;
    RecyclerViewAdapter<HomeAddressSearchViewHolder, MapPoint> mAdapterSearch;
    /**
     * The three adapters hold these same list objects, and the observers only clear and addAll
     * them, so reassigning a field would leave its adapter showing a stale list.
     */
    List<AddressInfo> addressInfoMyList = new ArrayList<>();
    List<MapPoint> addressInfoNearList = new ArrayList<>();
    List<MapPoint> addressInfoSearchList = new ArrayList<>();
    // 最新定位地点选择
    private MapPoint toRepositionPoint;
    // 最近设置城市
    WarehouseEntity warehouseEntity;
    /**
     * Country attached to search-result picks; it starts as the home location's country and is
     * replaced by the chosen city's country code.
     */
    String country;
    // 首页位置
    LbsPoint lbsPoint;
    /**
     * The keyword of the last search actually sent, not the live text; SearchAddressAdapter
     * highlights it, so highlights match the query that produced the list.
     */
    String keywordStr = "";
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * Registered in initDataListener during initView; the Activity Result API requires
     * registration before the activity is started, so it must not move to a click handler.
     */
    private ActivityResultLauncher<Intent> mCitySelectLauncher;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home_address;
    }


    @Override
    public int getStatusColor() {
        return R.color.color_FFCF00;
    }


    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Adapters are created before the observers because every observer calls notifyDataSetChanged
     * on its adapter. initLocation runs last because it starts the nearby search whose result the
     * near observer consumes.
     */
    @Override
    public void initView() {
        initToolBar();
        initRecyclerViewMy();
        initRecyclerViewNear();
        initRecyclerViewSearch();
        initViewListener();
        initDataListener();
        initLocation();
    }

    /**
     * With no home location nothing here runs: warehouseEntity stays null, so keyword searches are
     * ignored until a city is chosen, and the nearby list stays empty.
     */
    private void initLocation() {
        lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint != null) {
            MapPoint mapPoint = new MapPoint(lbsPoint.getLatitude(), lbsPoint.getLongitude(), lbsPoint.getDistrict(), null, lbsPoint.getCity(), lbsPoint.getDistrict(), lbsPoint.getCountry());
            mapPoint.setStreet(lbsPoint.getStreet());
            mapPoint.setStreetNumber(lbsPoint.getStreetNumber());
            toRepositionPoint = mapPoint;
            // 选择确定城市数据
            warehouseEntity = new WarehouseEntity();
            warehouseEntity.setLatitude(lbsPoint.getLatitude());
            warehouseEntity.setLongitude(lbsPoint.getLongitude());
            warehouseEntity.setCityName(lbsPoint.getCity());
            // A null or empty name falls back to the text that LbsPoint.getHomeLocationTxt builds
            // from the location.
            if (lbsPoint.getName()!=null && !lbsPoint.getName().equalsIgnoreCase("")) {
                tv_to_reposition_content.setText(lbsPoint.getName());
            } else {
                tv_to_reposition_content.setText(LbsPoint.getHomeLocationTxt(lbsPoint));
            }
            // tvCity 起初设置为首页位置城市
            tvCity.setText(lbsPoint.getCity());
            this.country = lbsPoint.getCountry();
            // The nearby list: places around the home location (an empty keyword).
            mViewModel.getAddressSearch(AddressViewModel.ADDRESS_SEARCH_TYPE_NEAR, lbsPoint.getLatitude(), lbsPoint.getLongitude(), "");
        }
    }

    /**
     * Both search triggers need non-empty text and a non-null warehouseEntity, and they search
     * around the chosen city's coordinates rather than the home location.
     */
    private void initViewListener() {
        // 键盘搜索事件监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && warehouseEntity != null) {
                    if (et_search != null && et_search.getText() != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                        LoadingDialog.show(HomeAddressActivity.this);
                        keywordStr = et_search.getText().toString();
                        mViewModel.getAddressSearch(2, warehouseEntity.getLatitude(), warehouseEntity.getLongitude()
                                , et_search.getText().toString());
                    }
                }
                // Returns true for every action, so the editor never handles the key itself, even
                // when no search is sent.
                return true;
            }
        });
        // 输入框文字变化监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field clears the search list and hides both search panels,
                // uncovering the lists beneath. Any non-empty text shows the results panel at
                // once, before a search is sent.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    // 清空列表
                    if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                        addressInfoSearchList.clear();
                    }
                    mAdapterSearch.notifyDataSetChanged();
                    cl_no_address_search.setVisibility(View.GONE);
                    cl_search_results.setVisibility(View.GONE);
                } else {
                    // 展示搜索结果布局
                    cl_search_results.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Each observer dismisses the loading dialog, so whichever result arrives first closes the
     * dialog opened by initData or a search.
     */
    private void initDataListener() {
        mViewModel.getLiveData().observe(this, new Observer<List<AddressInfo>>() {
            @Override
            public void onChanged(List<AddressInfo> addressInfos) {
                LoadingDialog.dismiss(HomeAddressActivity.this);
                if (addressInfoMyList != null && addressInfoMyList.size() > 0) {
                    addressInfoMyList.clear();
                }
                if (addressInfos != null) {
                    addressInfoMyList.addAll(addressInfos);
                }
                // The "more" row shows only above three saved addresses, and while it is visible
                // MyAddressAdapter reports just three items. For example, five addresses show
                // three rows plus the row.
                ll_more_address.setVisibility(addressInfoMyList.size() > 3 ? View.VISIBLE : View.GONE);
                mAdapterMy.notifyDataSetChanged();
                showNoAddressMy();
            }
        });
        mViewModel.getNearAddressLiveData().observe(this, new Observer<List<MapPoint>>() {
            @Override
            public void onChanged(List<MapPoint> addressInfos) {
                LoadingDialog.dismiss(HomeAddressActivity.this);
                if (addressInfoNearList != null && addressInfoNearList.size() > 0) {
                    addressInfoNearList.clear();
                }
                if (addressInfos != null) {
                    addressInfoNearList.addAll(addressInfos);
                }
                mAdapterNear.notifyDataSetChanged();
            }
        });
        mViewModel.getSearchAddressLiveData().observe(this, new Observer<List<MapPoint>>() {
            @Override
            public void onChanged(List<MapPoint> addressInfos) {
                LoadingDialog.dismiss(HomeAddressActivity.this);
                if (addressInfoSearchList != null && addressInfoSearchList.size() > 0) {
                    addressInfoSearchList.clear();
                }
                if (addressInfos != null) {
                    addressInfoSearchList.addAll(addressInfos);
                }
                mAdapterSearch.notifyDataSetChanged();
                showNoAddressSearch();
            }
        });

        // Any "refresh_address" event on the bus reloads the saved addresses through the view
        // model.
        LiveDataBus.get().with("refresh_address", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.getAddress();
            }
        });


        // Only result code 3101 is acted on. The "data" extra replaces warehouseEntity even when
        // null; then the city label and country keep their old values but searching stays off
        // until a city is picked again.
        mCitySelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            if (result.getResultCode() == 3101) {
                WarehouseEntity warehouse = (WarehouseEntity) intent.getSerializableExtra("data");
                warehouseEntity = warehouse;
                if (warehouseEntity != null) {
                    tvCity.setText(warehouseEntity.getCityName());
                    this.country = warehouseEntity.getCountryCode();
                }
            }
        });
    }

    private void initRecyclerViewMy() {
        mAdapterMy = new MyAddressAdapter(this, addressInfoMyList);
        recycler_view_my.setAdapter(mAdapterMy);
    }

    private void initRecyclerViewNear() {
        mAdapterNear = new NearAddressAdapter(this, addressInfoNearList);
        recycler_view_near.setAdapter(mAdapterNear);
    }


    private void initRecyclerViewSearch() {
        mAdapterSearch = new SearchAddressAdapter(this, addressInfoSearchList);
        recycler_view_search.setAdapter(mAdapterSearch);
    }

    /**
     * setBounds is needed because setCompoundDrawables draws a drawable at its own bounds; here
     * the add icon is sized dp_32 square.
     */
    private void initToolBar() {
        setTitle(R.string.address_select_title);
        setToolBarBackgound(getStatusColor());
        setEndTitle(R.string.add_new_address);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_add_111111);
        int d = getResources().getDimensionPixelSize(R.dimen.dp_32);
        drawable.setBounds(0, 0, d, d);
        mTvEnd.setCompoundDrawables(drawable, null, null, null);
        // The editor gets the home city and coordinates when a home location exists, otherwise
        // only the city label's text. "isAE" is true when the currency unit is "AED".
        setEndOnClickListener(view -> {
            Intent intent = new Intent(this, EditAddressActivity.class);
            if (lbsPoint != null) {
                intent.putExtra("branchesName", lbsPoint.getCity());
                intent.putExtra("latitude", lbsPoint.getLatitude());
                intent.putExtra("longitude", lbsPoint.getLongitude());
            } else {
                intent.putExtra("branchesName", tvCity.getText().toString());
            }
            intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    /**
     * The loading dialog shown here is closed by the first observer to fire.
     */
    @Override
    public void initData() {
        LoadingDialog.show(this);
        mViewModel.getAddress();
    }

    /**
     * Package-private so the three adapters can return their picked point. The tracking aspect is
     * told about the finish() call before it happens. Any Throwable is passed through rethrow
     * unchanged.
     */
    final void finishData(MapPoint mapPoint) {
        try {
            Intent intent = new Intent();
            intent.putExtra("data", mapPoint);
            setResult(1003, intent);

            // 通知埋点切面页面即将关闭
            JoinPoint joinPoint = Factory.makeJP(FINISH_CALL_PART, this, this);
            AopAspect.aspectOf().onFinish(joinPoint);
            finish();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the adapter's data, which is addressInfoMyList itself, and swaps the list for the
     * empty-state layout when it is empty.
     */
    private void showNoAddressMy() {
        if (mAdapterMy == null || mAdapterMy.getDatas() == null || mAdapterMy.getDatas().isEmpty()) {
            recycler_view_my.setVisibility(View.GONE);
            cl_no_address_my.setVisibility(View.VISIBLE);
        } else {
            recycler_view_my.setVisibility(View.VISIBLE);
            cl_no_address_my.setVisibility(View.GONE);
        }
    }

    /**
     * Same switch for the search results, run after every search reply, so a reply with no places
     * shows the empty-state layout.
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

    @OnClick({R.id.city_layout, R.id.tv_to_reposition_content, R.id.iv_search, R.id.tv_to_reposition, R.id.ll_more_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_layout:
                Intent intent = new Intent(this, CitySelectActivity.class);
                // Passes the current city label so the picker can mark it.
                intent.putExtra("CURRENTSELECTCITY", tvCity.getText());
                mCitySelectLauncher.launch(intent);
                break;
            case R.id.tv_to_reposition:
                toReposition();
                break;
            case R.id.tv_to_reposition_content: // 最新定位地址
                if (toRepositionPoint != null) {
                    finishData(toRepositionPoint);
                }
                break;
            case R.id.iv_search:
                if (warehouseEntity != null) {
                    if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString())) {
                        LoadingDialog.show(this);
                        keywordStr = et_search.getText().toString();
                        // Mirrors the keyboard search action, so the icon and the IME search key
                        // behave the same.
                        mViewModel.getAddressSearch(2, warehouseEntity.getLatitude(), warehouseEntity.getLongitude()
                                , et_search.getText().toString());
                    }
                }
                break;
            // Hiding the row makes MyAddressAdapter report the full list size, so this notify
            // reveals every saved address. For example, five addresses go from three rows to five.
            case R.id.ll_more_address:
                ll_more_address.setVisibility(View.GONE);
                mAdapterMy.notifyDataSetChanged();
                break;
        }
    }

    // 获取最新定位地址
    private void toReposition() {
        // The location client is initialised and started on every tap, and the listener is
        // installed each time.
        MyLocation.getInstance().init(this);
        MyLocation.getInstance().start();
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // The label shows the "locating" text while the coordinates are turned into an
                // address by the network call.
                tv_to_reposition_content.setText(ResourceUtil.getResString(R.string.locationing));
                HttpMethods.getInstance().getAvailableNetwork(location.getLatitude(), location.getLongitude(), 2, 0L, new ZSubscriber<AvailableNetwork>() {
                    @Override
                    public void accept(AvailableNetwork availableNetwork) throws Throwable {
                        // If the activity is already destroyed when the reply arrives, the reply
                        // is dropped without touching views.
                        if (HomeAddressActivity.this == null || HomeAddressActivity.this.isDestroyed()) {
                            return;
                        }
                        MapPoint mapPoint = new MapPoint(availableNetwork.getLatitude(), availableNetwork.getLongitude(), availableNetwork.getAddressInfo(), null, availableNetwork.getCity(), null, availableNetwork.getCountry());
                        toRepositionPoint = mapPoint;
                        tv_to_reposition_content.setText(availableNetwork.getAddressInfo());
                        // 直接返回地址选择
                        if (toRepositionPoint != null) {
                            finishData(toRepositionPoint);
                            MmkvUtil.put("address_id", 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the subscriber's default handling, so the label keeps
                        // the "locating" text after a failed lookup.
                        super.onError(e);
                    }
                });
            }

            @Override
            public void locationError(int statusCode) {
                if (HomeAddressActivity.this == null || HomeAddressActivity.this.isDestroyed()) {
                    return;
                }
                // Clearing the point makes a later tap on the label return nothing instead of an
                // outdated location.
                toRepositionPoint = null;
                tv_to_reposition_content.setText(ResourceUtil.getResString(R.string.seek_failed));
            }
        });
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate with its own type, including
        // checked ones. The declared return value is never produced; it only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
