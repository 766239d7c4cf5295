/*
 * Shows the shop map layout and, when data setup runs, adds a marker with a null bitmap at
 * latitude and longitude zero to the bound map view.
 */
package com.dorrovik.mall.ui.shop;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.view.IMapView;

public class ShopMapsActivity extends CustomToolBarActivity {

    @BindView(R.id.map)
    IMapView mMapView;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mMapView.addMarker(null,0d,0d);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_maps_shop;
    }
}
