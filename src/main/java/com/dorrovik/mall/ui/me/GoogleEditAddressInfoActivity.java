/*
 * Lets the user re-pick the map location of an existing address. It reads a serialized AddressInfo
 * from the launching intent and sets the inherited mLbsPoint from its coordinates. When the parent
 * reports a chosen point, it copies place text and coordinates into that AddressInfo and forwards
 * it to EditAddressActivity with the same extras that start sends.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrovik.mall.entity.data.AddressInfo;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.utils.CurrencyUnitUtil;

public class GoogleEditAddressInfoActivity extends GoogleChooseActivity {
    private AddressInfo addressInfo;

    /**
     * addressInfo must be non-null, because getCityName is called on it.
     */
    public static void start(Context context, AddressInfo addressInfo) {
        Intent intent = new Intent(context, GoogleEditAddressInfoActivity.class);
        intent.putExtra("address_info", addressInfo);
        intent.putExtra("branchesName", addressInfo.getCityName());
        intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("address_info");
        // super.onCreate is still called before finish, since Android throws if an Activity's
        // onCreate skips it.
        if (addressInfo == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Assigned before super.onCreate, so it is already set whenever the parent's onCreate
        // runs.
        mLbsPoint = new LbsPoint(addressInfo.getLatitude(), addressInfo.getLongitude());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void chooseSuccess(MapPoint mapPoint) {
        // City and area are joined with no separator, so "Dubai" and "Marina" give "DubaiMarina";
        // the name is used only when both are empty.
        if (!TextUtils.isEmpty(mapPoint.getCity()) && !TextUtils.isEmpty(mapPoint.getArea())) {
            addressInfo.setGeneralLocation(mapPoint.getCity() + mapPoint.getArea());
        } else if (!TextUtils.isEmpty(mapPoint.getCity())) {
            addressInfo.setGeneralLocation(mapPoint.getCity());
        } else if (!TextUtils.isEmpty(mapPoint.getArea())) {
            addressInfo.setGeneralLocation(mapPoint.getArea());
        } else {
            addressInfo.setGeneralLocation(mapPoint.getName());
        }

        // An empty address keeps the previous enAddress.
        if (!TextUtils.isEmpty(mapPoint.getAddress())) {
            addressInfo.setEnAddress(mapPoint.getAddress());
        }

        addressInfo.setLatitude(mapPoint.getLatitude());
        addressInfo.setLongitude(mapPoint.getLongitude());

        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("address_info", addressInfo);
        intent.putExtra("branchesName", addressInfo.getCityName());
        // isAE is true only when the currency unit is exactly "AED".
        intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
        startActivity(intent);
        finish();
    }
}
