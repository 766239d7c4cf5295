package com.dorrovik.mall.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.lanriza.kit.utils.AppUtils;

/**
 * Message notification settings, opened from the settings list. The row (constraintLayout) shows
 * in tv_switch whether the system lets the app post notifications, and a tap opens the app's
 * notification page of the system settings. The state is read again on every return, so a change
 * made there shows at once.
 */
public class NoticeActivity extends CustomToolBarActivity {

    @BindView(R.id.tv_switch)
    TextView tv_switch;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notice;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initView() {
        setTitle(R.string.setting_msg);
    }

    @Override
    public void initData() {
        // The state is shown in onResume, which also runs after the first start.
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
    }

    /**
     * True when notifications of this app are enabled in the system.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private void showState() {
        if (tv_switch != null) {
            tv_switch.setText(isNotificationEnabled(this) ? R.string.notice_opened : R.string.go_open);
        }
    }

    @OnClick(R.id.constraintLayout)
    void onclick(View view) {
        AppUtils.gotoNotificationSetting(this);
    }
}
