/*
 * Lets the user pick a map location for an existing address and passes the edited address on to
 * EditAddressActivity. start puts the address, its city name and an AED-currency flag into the
 * intent. onCreate reads the address back and seeds the parent's LbsPoint from its coordinates.
 * chooseSuccess copies the chosen point's place names and coordinates onto the address, starts the
 * edit screen and finishes. The startActivity and finish calls are reported to AopAspect through
 * static join points.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrovik.mall.entity.data.AddressInfo;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BDEditAddressInfoActivity extends BaiduChooseActivity {
    /**
     * Set once in the static initializer and reused by every call to start and chooseSuccess.
     */
    private static JoinPoint.StaticPart startActivityPart = null;
    private static JoinPoint.StaticPart finishPart = null;

    static {
        initJoinPoints();
    }

    // Describes the startActivity and finish call sites reported to the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BDEditAddressInfoActivity.java", BDEditAddressInfoActivity.class);
        startActivityPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 31);
        finishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.BDEditAddressInfoActivity", "", "", "",
                "void"), 74);
    }

    /**
     * addressInfo must be non-null, because getCityName is called on it before launch.
     */
    public static void start(Context context, AddressInfo addressInfo) {
        try {
            Intent intent = new Intent(context, BDEditAddressInfoActivity.class);
            intent.putExtra("address_info", addressInfo);
            intent.putExtra("branchesName", addressInfo.getCityName());
            // True only when the current currency unit is exactly "AED".
            intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
            // The aspect is told about the launch only when it starts from an Application context,
            // not from an Activity.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPart, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private AddressInfo addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("address_info");
        // super.onCreate still runs before finish, since an Activity must call it even when it
        // closes at once.
        if (addressInfo == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Set before super.onCreate, so the point is in place when the parent's onCreate runs.
        mLbsPoint = new LbsPoint(addressInfo.getLatitude(), addressInfo.getLongitude());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void chooseSuccess(MapPoint mapPoint) {
        try {
            // City and area are joined with no separator: city "Dubai" and area "Deira" give
            // "DubaiDeira". With only one of them non-empty, that one is used; with neither, the
            // point's name is used.
            if (!TextUtils.isEmpty(mapPoint.getCity()) && !TextUtils.isEmpty(mapPoint.getArea())) {
                addressInfo.setGeneralLocation(mapPoint.getCity() + mapPoint.getArea());
            } else {
                if (!TextUtils.isEmpty(mapPoint.getCity())) {
                    addressInfo.setGeneralLocation(mapPoint.getCity());
                } else if (!TextUtils.isEmpty(mapPoint.getArea())) {
                    addressInfo.setGeneralLocation(mapPoint.getArea());
                }else {
                    addressInfo.setGeneralLocation(mapPoint.getName());
                }
            }

            // 更新地址
            if (!TextUtils.isEmpty(mapPoint.getAddress())) {
                // An empty address keeps the old English address, but latitude and longitude are
                // always overwritten.
                addressInfo.setEnAddress(mapPoint.getAddress());
            }
            addressInfo.setLatitude(mapPoint.getLatitude());
            addressInfo.setLongitude(mapPoint.getLongitude());

            Intent intent = new Intent(BDEditAddressInfoActivity.this, EditAddressActivity.class);
            intent.putExtra("address_info", addressInfo);
            // The same three extras as in start, so EditAddressActivity gets the data in the same
            // form.
            intent.putExtra("branchesName", addressInfo.getCityName());
            intent.putExtra("isAE", CurrencyUnitUtil.getUnit().equals("AED"));
            startActivity(intent);
            // The finish is reported to the aspect first, then the activity closes, so back does
            // not return to the map.
            JoinPoint finishPoint = Factory.makeJP(finishPart, this, this);
            AopAspect.aspectOf().onFinish(finishPoint);
            this.finish();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, reaches the caller
        // unchanged.
        throw (T) thrown;
    }
}
