/*
 * Shows a full-width popup of tappable text rows, one per installed navigation app, followed by a
 * spacer and a cancel row. Each tap dismisses the popup, turns the stored destination into that
 * app's URI and starts an ACTION_VIEW intent aimed at the app's package, all through one shared
 * launch path. The destination fields are read only at tap time, so setDestination must be called
 * before the popup is shown; until then they stay 0,0.
 */
package com.dratevo.lanriza.mapskit.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.util.GPSUtil;

import java.util.Locale;

/**
 * Bottom sheet (a PopupWindow) that offers to navigate to a destination with an installed map
 * app: Google Maps, Baidu Map or Amap. When none is installed, a single row opens Google Maps in
 * the browser. The destination is in GCJ-02, as the app stores store locations; it is converted
 * for Google (WGS-84) and passed to Baidu as gcj02. The rows are rebuilt on every
 * setDestination, so apps installed later show up.
 */
public class SelectMapAppDialog extends PopupWindow {

    /**
     * Package names checked by isInstalled and set on each intent, so the view URI opens only in
     * that app.
     */
    public static final String PKG_GOOGLE_MAPS = "com.google.android.apps.maps";
    public static final String PKG_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PKG_AMAP = "com.autonavi.minimap";

    private final Context mContext;
    private final LinearLayout mContent;
    private double mLatitude;
    private double mLongitude;

    public SelectMapAppDialog(Context context) {
        super(context);
        mContext = context;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets a touch outside the
        // popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buildRows();
    }

    public void setDestination(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        buildRows();
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Clears and refills the rows in a fixed order: Google, Baidu, Amap. The web row appears only
     * when none of the three is found, so the list never ends up with just the cancel row.
     */
    private void buildRows() {
        mContent.removeAllViews();
        boolean any = false;
        if (isInstalled(PKG_GOOGLE_MAPS)) {
            addRow("Google Maps", v -> openGoogle());
            any = true;
        }
        if (isInstalled(PKG_BAIDU_MAP)) {
            addRow("Baidu Map", v -> openBaidu());
            any = true;
        }
        if (isInstalled(PKG_AMAP)) {
            addRow("Amap", v -> openAmap());
            any = true;
        }
        if (!any) {
            addRow("Google Maps (web)", v -> openWeb());
        }
        View divider = new View(mContext);
        divider.setBackgroundColor(0xFFF2F2F2);
        mContent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        addRow(mContext.getString(android.R.string.cancel), v -> dismiss());
    }

    private void addRow(String text, View.OnClickListener listener) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        mContent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
    }

    /**
     * Converts density-independent units to pixels and truncates: on a screen with density 1.5, 50
     * dp gives 75 px and 8 dp gives 12 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Any RuntimeException from the package manager is treated like a missing package, so a lookup
     * failure hides that row instead of crashing the popup.
     */
    private boolean isInstalled(String pkg) {
        try {
            mContext.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    private void openGoogle() {
        // Google expects WGS-84, so the stored GCJ-02 pair is converted; elements 0 and 1 of the
        // result are used as latitude and longitude. Locale.US keeps the decimal point a dot: in a
        // German locale %f would print 39,908720 and split the pair.
        double[] wgs = GPSUtil.gcj02_To_Gps84(mLatitude, mLongitude);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(Locale.US, "google.navigation:q=%f,%f", wgs[0], wgs[1])));
        intent.setPackage(PKG_GOOGLE_MAPS);
        launch(intent);
    }

    private void openBaidu() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                "baidumap://map/direction?destination=latlng:%f,%f|name:&coord_type=gcj02&mode=driving&src=%s",
                mLatitude, mLongitude, mContext.getPackageName())));
        intent.setPackage(PKG_BAIDU_MAP);
        launch(intent);
    }

    /**
     * Amap receives the GCJ-02 values unchanged; %f writes six decimals, so 31.2304 becomes
     * 31.230400.
     */
    private void openAmap() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                "amapuri://route/plan/?sourceApplication=%s&dlat=%f&dlon=%f&dev=0&t=0",
                mContext.getPackageName(), mLatitude, mLongitude)));
        intent.setPackage(PKG_AMAP);
        launch(intent);
    }

    private void openWeb() {
        double[] wgs = GPSUtil.gcj02_To_Gps84(mLatitude, mLongitude);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                "https://www.google.com/maps/dir/?api=1&destination=%f,%f", wgs[0], wgs[1]))));
    }

    /**
     * Dismisses before starting, so the popup does not stay over the opened app. A non-Activity
     * context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK or startActivity
     * throws. If the package vanished after buildRows, the ActivityNotFoundException is only
     * logged and the tap does nothing more.
     */
    private void launch(Intent intent) {
        dismiss();
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MapsLogger.e("no app for " + intent.getData());
        }
    }
}
