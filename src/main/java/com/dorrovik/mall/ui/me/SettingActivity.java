/*
 * Builds the settings screen as a vertical list of five rows and handles sign-out. initData
 * assembles the rows and hands them to a generic adapter on the recycler view. Four rows name a
 * target activity class; the version row has none. Some rows carry trailing text, such as the
 * installed version name or the current language title. The screen also listens on the
 * "update_phone_success" bus channel and closes when a value arrives. onLogoutClicked clears the
 * session, sets result code 1024, blanks two stored preferences and posts two bus signals before
 * finishing.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LanguageActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.NoticeActivity;
import com.dorrovik.mall.ui.login.AccountSecurityActivity;
import com.dorrovik.mall.viewholder.SettingItemViewHolder;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.util.EMLog;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Row order here is the order on screen, since this list goes straight to the adapter.
        List<ItemData> list = new ArrayList<>();
        ItemData personal = new ItemData(0,getString(R.string.setting_per),PersonalInfoActivity.class);
        ItemData accountSecurity = new ItemData(0,getString(R.string.account_security),AccountSecurityActivity.class);
        ItemData msg = new ItemData(0,getString(R.string.setting_msg),NoticeActivity.class);
        msg.setEndText(getString(R.string.setting_msg_sub));
        // The only row built without a target class; its end text, the installed version name, is
        // set below.
        ItemData version = new ItemData(0,getString(R.string.setting_version));
        ItemData language = new ItemData(0, getString(R.string.select_language1), LanguageActivity.class);
        language.setEndText(BaseApplication.getInstance().getCurrentLocale().getTitle());
        version.setEndText(AppUtils.getAppVersionName(this, getPackageName()));
        list.add(personal);
        list.add(accountSecurity);
        list.add(msg);
        list.add(version);
        list.add(language);

        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Anonymous subclass with no overrides; the list passed in becomes the adapter's data.
        RecyclerViewAdapter<SettingItemViewHolder, ItemData> adapter = new RecyclerViewAdapter<SettingItemViewHolder, ItemData>(list) {
        };
        recyclerView.setAdapter(adapter);
        // With this activity as lifecycle owner, the subscription ends when the activity is
        // destroyed.
        LiveDataBus.get().with("update_phone_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    public void onLogoutClicked(View v) {
        EMLog.e("loginout", "--------------手动退出------------");
        // The session is cleared first, so the listeners notified below already see the signed-out
        // state.
        DataStore.getInstance().logout();
        // setResult must come before finish() for the caller to receive code 1024.
        setResult(1024);
        // The stored push token and avatar URL are overwritten with empty strings rather than
        // removed.
        SharedPreferencesUtils.setParam("pushToken", "");
        SharedPreferencesUtils.setParam("hxAvatarUrl", "");
        // postValue hands the values to observers later on the main thread, so they run after this
        // method and finish() have returned.
        LiveDataBus.get().with("REFRESH_ME").postValue("");
        LiveDataBus.get().with("show_new_user_icon").postValue(true);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 刷新switch
        if (requestCode == 1005) {
            // Only results for request code 1005 trigger this post; the result code and the
            // returned data are ignored.
            LiveDataBus.get().with("REFRESH_Switch", String.class).postValue("");
        }
    }
}
