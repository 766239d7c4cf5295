/*
 * Shows the splash layout and, after 1500 ms, starts the location manager. MainActivity opens at
 * once when start returns true, or later from onRequestPermissionsResult when LbsMgr accepts the
 * permission result.
 */
package com.dorrovik.mall.ui;

import android.os.Handler;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.lbs.LbsConfig;
import com.dratevo.lanriza.mapskit.lbs.LbsMgr;
import com.lanriza.kit.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    /**
     * Created on the main thread, so the delayed start runs there.
     */
    Handler mHandler = new Handler();

    @Override
    public void initData() {
        mHandler.postDelayed(() -> {
            LbsConfig config = new LbsConfig(true);
            LbsMgr mgr = LbsMgr.get().setConfig(config);
            if (mgr.start(SplashActivity.this)) {
                MainActivity.start(SplashActivity.this);
            }


        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending start so MainActivity is not opened after this activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LbsMgr.get().isPermissionsResult(requestCode, permissions, grantResults)) {
            MainActivity.start(SplashActivity.this);
        }
    }

    @Override
    public int getStatusColor() {
        return R.color.green1;
    }
}
