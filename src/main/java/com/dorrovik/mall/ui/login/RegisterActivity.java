/*
 * Drives new-account sign-up by mobile number. The user enters a phone number, requests an SMS
 * code, enters a password twice and the code, ticks the agreement box, and submits. Registration
 * then hands off to an automatic login through a main-thread Handler. Login fills the shared
 * DataStore account, starts chat login, push-token upload and language sync, then opens the main
 * screen and returns the user to the calling activity. In the area-code prefix sent with the
 * number, the country "86" gets no prefix and every other country gets the phone-code view's text.
 */
package com.dorrovik.mall.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.account.MobileAccount;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.VerificationCodeResult;
import com.dorrovik.mall.http.HttpMethods;
import com.huawei.hms.analytics.HiAnalytics;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.DateTimeUtil;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SharedPreferencesUtils;
import com.lanriza.kit.widget.BubbleLayout;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

/**
 * The base activity supplies mViewModel (used here only for loading area codes) and calls initView
 * and initData with the layout from getLayoutResID.
 */
public class RegisterActivity extends BaseActivity<AreaCodeViewModel> {
    @BindView(R.id.et_passd_sure)
    EditText etPasswordSure;
    @BindView(R.id.et_number)
    EditText etMobile;
    @BindView(R.id.et_verification)
    EditText etCode;
    @BindView(R.id.et_passd)
    EditText etPassword;
    @BindView(R.id.sendCodeView)
    SendCodeView sendCodeView;
    @BindView(R.id.areaCodeLayout)
    AreaCodeView areaCodeView;
    @BindView(R.id.login)
    Button mBtRegister;
    @BindView(R.id.check)
    ImageView mIvCheck;
    @BindView(R.id.protocol)
    TextView mTvProtocol;
    @BindView(R.id.protocol1)
    TextView mTvProtocol1;
    private List<AreaCodeData> areaCodeData;
    /**
     * Holds the latest successful send-code response, replaced on each send.
     */
    private VerificationCodeResult verificationCodeResult;
    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.ivBubbleDelete)
    ImageView ivBubbleDelete;

    /**
     * Its what == 2 message carries the Me from registration and triggers autoLogin. It is created
     * during field initialisation on the UI thread, so messages run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    Me me = (Me)msg.obj;
                    autoLogin(me);
                    break;
            }

        }
    };

    @Override
    public void initView() {
        getReadPermissions();
        // Closing the bubble and tapping the area-code picker both hide the "86" tip and persist
        // the same flag, so later visits never show it again.
        ivBubbleDelete.setOnClickListener(v -> {
            bubbleLayout.setVisibility(View.GONE);
            MmkvUtil.put("CHINESE_86_REGISTER_TIP", true);
        });
        areaCodeView.setOnViewClickListener(new AreaCodeView.OnViewClickListener() {
            @Override
            public void onViewClick() {
                bubbleLayout.setVisibility(View.GONE);
                MmkvUtil.put("CHINESE_86_REGISTER_TIP", true);
            }
        });

        // The tip shows only when the fetched list holds the code "86" and the flag is unset. A
        // null or "86"-less list leaves the tip hidden.
        mViewModel.getAreaCodeZh(new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> areaCodeData) throws Throwable {
                boolean is86Contain = false;
                if (areaCodeData != null) {
                    for (int i = 0; i < areaCodeData.size(); i++) {
                        if (areaCodeData.get(i).getCode().equals("86")) {
                            is86Contain = true;
                            break;
                        }
                    }

                }
                // The flag is set once the user has dismissed the tip
                boolean isShow86Tip = MmkvUtil.getBoolean("CHINESE_86_REGISTER_TIP", false);
                bubbleLayout.setVisibility(isShow86Tip || !is86Contain ? View.GONE : View.VISIBLE);
            }
        });
    }


    @Override
    public void initData() {
        // The register button follows the agreement checkbox. Both start off, and each tap flips
        // the box and sets the button's enabled state to match.
        mIvCheck.setSelected(false);
        mIvCheck.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            mBtRegister.setEnabled(v.isSelected());
        });
        // The two agreement links open the same help page in a web view, differing only in the
        // type query value (1 here, 0 below) and the title string.
        mTvProtocol.setOnClickListener(v -> {
            WebViewActivity.startActivity(this, "https://api.shop.example/help/index.html#/agreement?type=1", getString(R.string.protocol_agree_m));
        });

        mTvProtocol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startActivity(RegisterActivity.this, "https://api.shop.example/help/index.html#/agreement?type=0", getString(R.string.protocol_agree_m1));
            }
        });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register;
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
     * Checks run in the order mobile, password, code, and only the first failure is toasted. No
     * request is sent until all three pass.
     */
    public void onRegisterClicked(View v) {
        String mobile = etMobile.getText().toString();
        String test = checkMobile(mobile);
        if (test != null) {
            Toast.makeText(this, test, Toast.LENGTH_SHORT).show();
            return;
        }

        String password = etPassword.getText().toString();
        String passwordSure = etPasswordSure.getText().toString();
        test = checkPassword(password, passwordSure);
        if (test != null) {
            Toast.makeText(this, test, Toast.LENGTH_SHORT).show();
            return;
        }

        String code = etCode.getText().toString();
        test = checkCode(code);
        if (test != null) {
            Toast.makeText(this, test, Toast.LENGTH_SHORT).show();
            return;
        }

        // Builds the number prefix from the country text. Country "86" sends the bare number. With
        // any other country, a phone-code text of "971" and mobile "5012345", the request sends
        // "9715012345".
        String areaCode = "";
        if (!areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            areaCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        // The loading dialog stays open through both registration and the following login. It is
        // dismissed only on an error in either call or when login succeeds.
        LoadingDialog.show(this);

        String tempareaCode = areaCode;
        HttpMethods.getInstance().register(areaCode+mobile,password, passwordSure, code, areaCodeView.getCountryTextView().getText().toString(), new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) throws Throwable {
                // The analytics bundle uses the server's country and area code before they are
                // overwritten just below with the values the user picked on this screen.
                Bundle bundle = new Bundle();
                bundle.putString("UserID", me.getUserId() + "");
                bundle.putString("UserPhone", me.getPhoneNum());
                bundle.putString("RegistrationTime", DateTimeUtil.getDateNow());
                bundle.putString("countryNo", me.getCountryNo());
                bundle.putString("areaCode", me.getAreaCode());
                HiAnalytics.getInstance(RegisterActivity.this).onEvent("RegisterSuccess", bundle);
                me.setAreaCode(tempareaCode);
                me.setCountryNo(areaCodeView.getCountryTextView().getText().toString());
                me.setPhoneNum(mobile);
                // Does not log in directly; it posts to mHandler so autoLogin runs as a queued
                // main-thread message, which onDestroy can cancel.
                onRegisterSuccess(me);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LoadingDialog.dismiss(RegisterActivity.this);
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    /**
     * Uses the pooled Message.obtain with what = 2, the only case the handler acts on.
     */
    private void onRegisterSuccess(Me me) {
        Message message = Message.obtain();
        message.obj = me;
        message.what = 2;
        mHandler.sendMessage(message);
    }

    /**
     * Rebuilds the credentials from the still-filled form instead of reading the Me passed in. It
     * computes the area-code prefix the same way as registration, so login uses the same number
     * that was registered.
     */
    private void autoLogin(Me me) {
        String areaCode = "";
        if (!areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            areaCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        String mobile = etMobile.getText().toString();
        String password = etPassword.getText().toString();
        String finalAreaCode = areaCode;
        String country = areaCodeView.getCountryTextView().getText().toString();
        // The callback's own Me parameter shadows the method argument, so everything below works
        // on the login response.
        new MobileAccount(areaCode+mobile, password,"","1",country).login(new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) {
                // Overwrites the login response's country, area code and phone with the form
                // values, forcing an empty area code for "86" so the stored account matches what
                // was typed.
                LoadingDialog.dismiss(RegisterActivity.this);
                if (!TextUtils.isEmpty(country)) {
                    me.setCountryNo(country);
                }
                if (!TextUtils.isEmpty(finalAreaCode)) {
                    me.setAreaCode(finalAreaCode);
                }else {
                    me.setAreaCode("");
                }
                me.setPhoneNum(mobile);
                // The DataStore update must come before the chat login below, which reads token,
                // auth, expiry and user id back from DataStore.getInstance().getMe().
                DataStore.getInstance().getMe().update(me, false);
                DataStore.getInstance().getMe().syncFromNet();
                DataStore.getInstance().getMe().syncAddress();
                SharedPreferencesUtils.setParam("hxAvatarUrl", me.getIconUrl()+"");
                DataStore.getInstance().requestTakeAwayServerCart(null);
                LiveDataBus.get().with("REFRESH_ME").postValue("");
                DemoHelper.getInstance().login(BaseApplication.getInstance(),DataStore.getInstance().getMe().getToken(),
                        DataStore.getInstance().getMe().getAuth(), String.valueOf(DataStore.getInstance().getMe().getExpireTime()),
                        "2", String.valueOf(DataStore.getInstance().getMe().getUserId()));
                // Push-token upload and language sync fire and forget; their results never block
                // opening the main screen.
                uploadXinGeToken();

                LiveDataBus.get().with("show_newcomer_activities", String.class).postValue("");
                saveLanguage();

                LiveDataBus.get().with("event_after_login_get_new_user_notice", String.class).postValue("");
                LiveDataBus.get().with("show_new_user_icon", Boolean.class).postValue(false);

                // MainActivity is started before this activity sets its result and finishes, so
                // the caller receives ACTION_REGISTER while the main screen is already opening.
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                // Hands the new user back to LoginActivity, which runs the login gate's pending
                // action and closes.
                setResult(DataStore.ACTION_REGISTER, new Intent().putExtra("me", DataStore.getInstance().getMe()));
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LoadingDialog.dismiss(RegisterActivity.this);
            }
        });
    }


    /**
     * A cached token is uploaded straight away. Otherwise the push SDK is configured and
     * registered, and the token it returns is cached and then uploaded. The "is_push_xinge_token"
     * flag is set only after the server accepts an upload.
     */
    private void uploadXinGeToken() {
        String token = MmkvUtil.getString("xinge_push_token");
        if (!TextUtils.isEmpty(token)) {
            HttpMethods.getInstance().uploadXinGeToken(DataStore.getInstance().getMe().getUserId(), token, new ZSubscriber() {
                @Override
                public void accept(Object o) throws Throwable {
                    MmkvUtil.put("is_push_xinge_token", true);
                }
            });

        } else {
            XGPushConfig.enableDebug(this, false);
            XGPushConfig.setMiPushAppId(this, "YOUR_MIPUSH_APP_ID");
            XGPushConfig.setMiPushAppKey(this, "YOUR_MIPUSH_APP_KEY");
            XGPushConfig.enableOtherPush(this, true);
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    MmkvUtil.put("xinge_push_token", data+"");

                    HttpMethods.getInstance().uploadXinGeToken(DataStore.getInstance().getMe().getUserId(), data+"", new ZSubscriber<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            MmkvUtil.put("is_push_xinge_token", true);
                        }
                    });
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {

                }
            });
        }
    }

    /**
     * Sends "0" when the app language is "zh" and "1" for any other value, e.g. "en" gives "1".
     * The response is ignored.
     */
    public void saveLanguage() {
        String language = "0";
        if (!BaseApplication.getInstance().getAppLanguage(this).equals("zh")) {
            language = "1";
        }
        com.hyphenate.easeui.http.HttpMethods.getInstance().language(language, new ZSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void accept(Object o) throws Throwable {

            }
        });
    }

    /**
     * Accepts only a code of exactly six characters: "12345" or "1234567" both fail, and content
     * is not checked.
     */
    private String checkCode(String code) {
        if (code != null && code.length() == 6) {
            return null;
        }
        return getString(R.string.code_format_wrong);
    }

    /**
     * The mismatch check comes first, so two different inputs report the mismatch even when both
     * are too short. Equal passwords of fewer than six characters, e.g. "abc" and "abc", report
     * please_input_password.
     */
    private String checkPassword(String passd, String passdSure) {
        if (!passd.equals(passdSure)) {
            return getString(R.string.confirm_passd_error_dif);
        }

        if (TextUtils.isEmpty(passd) || passd.length() < 6) {
            return getString(R.string.please_input_password);
        }

        if (TextUtils.isEmpty(passdSure) || passd.length() < 6) {
            return getString(R.string.please_input_sure_password);
        }


        return null;
    }

    /**
     * Any number shorter than six characters fails. For country "971" the number must also be
     * exactly seven characters, so "123456" passes the first test but fails the second.
     */
    private String checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 6) {
            return getString(R.string.please_input_phone_number);
        }
        if (areaCodeView.getCountryTextView().getText().toString().equals("971")){
            if (mobile.length() != 7){
                return getString(R.string.phoneLimit);
            }
        }
        return null;
    }

    /**
     * Only the mobile is validated before sending. The 60-second countdown starts as soon as the
     * request goes out, before any reply.
     */
    public void onSendCodeClicked(View v) {
        String mobile = etMobile.getText().toString();
        String test = checkMobile(mobile);
        if (test != null) {
            Toast.makeText(this, test, Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show(this);
        sendCodeView.startCountdown(60);
        String areaCode = "";
        if (!areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            areaCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        // The second argument, 1, is passed through unchanged. The country text is sent alongside
        // the prefixed number, as in registration.
        HttpMethods.getInstance().verificationCode(areaCode+mobile, 1, areaCodeView.getCountryTextView().getText().toString(), new ZSubscriber<VerificationCodeResult>() {
            @Override
            public void accept(VerificationCodeResult result) throws Throwable {
                verificationCodeResult = result;
                LoadingDialog.dismiss(RegisterActivity.this);
                Toast.makeText(RegisterActivity.this, R.string.verification_code_send_success, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LoadingDialog.dismiss(RegisterActivity.this);
            }
        });
    }

    /**
     * Cancels the send-code countdown and drops any queued handler message, so autoLogin cannot
     * run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendCodeView != null) {
            sendCodeView.cancelCountdown();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only request code 10001 is handled. The loop stops at the first denied permission and calls
     * getReadPermissions again only when the system says a rationale should be shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        getReadPermissions();
                    }
                    break;
                }
            }
        }
    }


    private void getReadPermissions() {
    }
}
