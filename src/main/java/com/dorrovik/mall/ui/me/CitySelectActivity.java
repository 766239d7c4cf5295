/*
 * Shows warehouses grouped by country so the user can pick a city, with a header for the device's
 * current location. initView sets up pull-to-refresh, the list, and a location lookup whose
 * coordinates go to getAvailableNetwork to fill the location name and show or hide the tip.
 * initData requests the warehouse list and observes the view model's LiveData, rebuilding the
 * country groups on every emission. Pull-to-refresh only re-requests the list, so that same
 * observer redraws it. Tapping a city stores its name in the static currentSelectCity, returns the
 * WarehouseEntity as extra "data" with result code SELECT_CITY_CODE, and finishes.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.AvailableNetwork;
import com.dorrovik.mall.entity.data.SortWarehouseEntity;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.viewholder.CitySelectChildVH;
import com.dorrovik.mall.ui.me.viewholder.CitySelectVH;
import com.dorrovik.mall.ui.me.vm.AddressViewModel;
import com.dratevo.baidu.MyLocation;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CitySelectActivity extends CustomToolBarActivity<AddressViewModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_current_location_name)
    TextView tv_current_location_name;
    @BindView(R.id.tv_open_tip)
    TextView tv_open_tip;
    private RecyclerViewAdapter<CitySelectVH,SortWarehouseEntity> mAdapter;
    /**
     * Passed to setResult as the result code, not a request code, so a caller checks resultCode ==
     * 3101 to know a city was chosen.
     */
    public static final int SELECT_CITY_CODE=3101;
    /**
     * Static, so it outlives this instance and other screens can read it. initView overwrites it
     * with the "CURRENTSELECTCITY" extra, which is null when launched through start() because
     * start adds no extras. A city tap then overwrites it with the chosen city name.
     */
    public static String currentSelectCity;

    /**
     * Rows handed to the adapter, rebuilt from map after each emission.
     */
    List<SortWarehouseEntity> list = new ArrayList<>();
    /**
     * Groups keyed by country name. Insertion order is kept, so countries are listed in the order
     * their first warehouse arrives.
     */
    LinkedHashMap<String,SortWarehouseEntity> map = new LinkedHashMap<>();


    @Override
    public void initView() {
        setTitle(R.string.city_select_title);
        initRefreshView();
        initRecyclerView();
        initLocation();
        currentSelectCity = getIntent().getStringExtra("CURRENTSELECTCITY");

    }

    /**
     * The location listener is attached after start(). A successful fix triggers a network request
     * with the latitude, longitude and the fixed arguments 1 and 0L.
     */
    private void initLocation() {
        MyLocation.getInstance().init(this);
        MyLocation.getInstance().start();
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation bdLocation) {
                HttpMethods.getInstance().getAvailableNetwork(bdLocation.getLatitude(), bdLocation.getLongitude(),
                        1, 0L, new ZSubscriber<AvailableNetwork>() {
                            @Override
                            public void accept(AvailableNetwork data) throws Throwable {
                                // Any exception while filling the header is printed and dropped,
                                // so a bad response leaves the header unchanged instead of
                                // crashing.
                                try {
                                    tv_current_location_name.setText(data.getCountryCityInfo());
                                    // An open flag of 1 hides the tip; every other value shows it.
                                    tv_open_tip.setVisibility(data.getOpenFlag()==1? View.GONE : View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void locationError(int i) {

            }
        });
    }

    /**
     * Adds no extras, so currentSelectCity is reset to null in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,CitySelectActivity.class);
        context.startActivity(intent);
    }

    private void initRecyclerView() {
        mAdapter = new RecyclerViewAdapter<CitySelectVH, SortWarehouseEntity>() {
            @Override
            public void onBindViewHolder(CitySelectVH holder, int position) {
                super.onBindViewHolder(holder, position);
                // The listener is set on each bind, so a recycled holder always reports through
                // this activity.
                holder.setOnCitySelectedListener(new CitySelectChildVH.OnCitySelectedListener() {
                    @Override
                    public void citySelect(WarehouseEntity data) {
                        currentSelectCity=data.getCityName();
                        Intent intent = new Intent();
                        // putExtra only accepts WarehouseEntity because it is Parcelable or
                        // Serializable; the caller reads it back under "data".
                        intent.putExtra("data",data);
                        setResult(SELECT_CITY_CODE,intent);
                        finish();
                    }
                });
            }
        };
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The request is sent before observing. LiveData still hands the latest value to the
        // observer once it is active, so the first result is not lost.
        mViewModel.getWarehouseList();
        mViewModel.getWarehouseLiveData().observe(this, data -> {
            try {
                // Called on every emission, including the first load, which ends the refresh
                // animation started by a pull.
                refresh_layout.finishRefresh();

                list.clear();
                map.clear();
                // group warehouses by country, keeping the order in which countries first appear
                for (WarehouseEntity entity :data){
                    // A new group object is created each pass but only kept for a new country;
                    // otherwise it is replaced by the existing group. Example:
                    // (CN,a),(US,b),(CN,c) gives CN→[a,c] and US→[b], listed CN then US.
                    SortWarehouseEntity sortWarehouseEntity = new SortWarehouseEntity();
                    if (map.get(entity.getCountryName()) == null){
                        List<WarehouseEntity> list = new ArrayList<>();
                        list.add(entity);
                        sortWarehouseEntity.setList(list);
                        sortWarehouseEntity.setCountryName(entity.getCountryName());
                        sortWarehouseEntity.setCountryCode(entity.getCountryCode());
                        // A group's country code and warehouseId come from the first warehouse
                        // seen for that country.
                        sortWarehouseEntity.setWarehouseId(entity.getWarehouseId());

                    }else {
                        sortWarehouseEntity = map.get(entity.getCountryName());
                        sortWarehouseEntity.getList().add(entity);
                    }
                    // Re-putting an existing key does not move it, so the country order is
                    // preserved.
                    map.put(entity.getCountryName(),sortWarehouseEntity);
                }

                for (Map.Entry<String, SortWarehouseEntity> entry : map.entrySet()) {
                    list.add(entry.getValue());
                }
                mAdapter.setDatas(list);
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Load-more is disabled. A pull clears the buffers and re-requests, and the observer in
     * initData refills them and calls finishRefresh.
     */
    private void initRefreshView() {
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                map.clear();
                mViewModel.getWarehouseList();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared MyLocation instance that initLocation started.
        MyLocation.getInstance().destroy();
    }

    @Override
    public int getLayoutResID() {
        // The layout must contain the four ids bound below.
        return R.layout.activity_city_select;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
