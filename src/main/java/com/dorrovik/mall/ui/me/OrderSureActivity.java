/*
 * Shows a map centred on the device's location with a marker at that point, plus a back button
 * that leaves the screen. mBack and mIMapView are filled by the view binding before initView and
 * initData use them. The location arrives asynchronously from LbsMgr, and the map view's lifecycle
 * is driven from the activity's own lifecycle callbacks.
 */
package com.dorrovik.mall.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.lbs.LbsMgr;
import com.dratevo.lanriza.mapskit.view.IMapView;
import com.lanriza.kit.base.BaseActivity;

public class OrderSureActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.imapView)
    IMapView mIMapView;

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,OrderSureActivity.class));
    }

    @Override
    public void initView() {
        // The map is started at the reported point before the marker is added there.
        LbsMgr.get().getLbsPoint((LbsPoint point) -> {
            mIMapView.start(point);
            mIMapView.addMarker(getSelfBt(),point.getLatitude(),point.getLongitude());
        });
    }

    @Override
    public void initData() {
        mBack.setOnClickListener(view -> OrderSureActivity.this.onBackPressed());
    }

    @Override
    protected void onResume() {
        // Each lifecycle event reaches the map view before the activity's own handling runs.
        mIMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mIMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mIMapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mIMapView.onDestory();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order_sure;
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
     * Paints the marker drawable into a new ARGB_8888 bitmap sized to the drawable's intrinsic
     * width and height, so the map can show it as a marker.
     */
    public Bitmap getSelfBt() {
        Drawable drawable =  ContextCompat.getDrawable(this, R.drawable.ic_map_marker);
        // A drawable's bounds start empty, so without this line nothing would be painted; matching
        // the bitmap size makes the icon fill it exactly.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        drawable.draw(canvas);
        return bitmap;
    }
}
