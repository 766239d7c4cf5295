/*
 * Runs the phone-and-password login screen. A login tap goes through onLoginClicked for local
 * length checks, then isCancellation asks the server whether the account is logged out, then login
 * authenticates. On success, login stores the returned user in DataStore and starts the follow-up
 * work: profile and address sync, chat login, push token upload, language upload and LiveDataBus
 * events. The static notificationLiveData comes in through start and is set to true after a login
 * here or in the register flow; onDestroy clears it. Area code fields are prefilled from the
 * stored user, and a dismissible tip bubble shows when the area code list contains "86".
 */
package com.dorrovik.mall.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.account.MobileAccount;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.IsCancellationEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.IsCancellationDialog;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SharedPreferencesUtils;
import com.lanriza.kit.widget.BubbleLayout;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class LoginActivity extends BaseActivity<AreaCodeViewModel> {
    @BindView(R.id.et_number)
    EditText etMobile;

    @BindView(R.id.et_passd)
    EditText etPassword;

    @BindView(R.id.check)
    ImageView mIvCheck;

    @BindView(R.id.login)
    Button login;

    @BindView(R.id.areaCodeView)
    AreaCodeView areaCodeView;

    @BindView(R.id.protocol)
    TextView mTvProtocol;

    @BindView(R.id.protocol1)
    TextView mTvProtocol1;

    @BindView(R.id.backView)
    View backView;

    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;

    @BindView(R.id.ivBubbleDelete)
    ImageView ivBubbleDelete;

    @BindView(R.id.consumer_complaint_server_layout)
    ViewGroup consumerComplaintServerLayout;

    /**
     * Static so that whichever caller passed it to start(Context, MutableLiveData) can be
     * signalled from this screen's callbacks. Only that overload sets it, onDestroy nulls it, and
     * each use checks it for null first.
     */
    private static MutableLiveData<Boolean> notificationLiveData;

    private List<AreaCodeData> areaCodeData;
    /**
     * Built in initView when still null, and used only to load the area code list that decides the
     * tip bubble.
     */
    private AreaCodeViewModel areaCodeViewModel;

    /**
     * Both launchers are registered in initView, which has to run before register or
     * onForgetPassClicked can launch them.
     */
    private ActivityResultLauncher<Intent> registerLauncher;
    private ActivityResultLauncher<Intent> forgetPassLauncher;

    /**
     * Marks the intent to show the back view and stores the LiveData in the static field. login,
     * or a register flow that ends logged in, later sets it to true.
     */
    public static void start(Context context, MutableLiveData<Boolean> notificationLiveData) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("showBackView", true);
        LoginActivity.notificationLiveData = notificationLiveData;
        context.startActivity(intent);
    }

    /**
     * Leaves notificationLiveData untouched. The back view still shows, because showBackView
     * defaults to true.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemForTheme(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void initView() {
        // The complaint service block is shown only when CurrencyUnitUtil.isIn() holds. The null
        // checks let layouts without that view pass.
        if (CurrencyUnitUtil.isIn()) {
            if (consumerComplaintServerLayout != null) {
                consumerComplaintServerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (consumerComplaintServerLayout != null) {
                consumerComplaintServerLayout.setVisibility(View.GONE);
            }
        }
        // The agreement box starts cleared. Each tap flips it and copies the new state into the
        // login button's enabled flag, so a ticked box means an enabled button.
        mIvCheck.setSelected(false);
        mIvCheck.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            login.setEnabled(view.isSelected());
        });

        mTvProtocol.setOnClickListener(view -> {
            WebViewActivity.startActivity(this, "https://api.shop.example/help/index.html#/agreement?type=1", getString(R.string.protocol_agree_m));
        });
        mTvProtocol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startActivity(LoginActivity.this, "https://api.shop.example/help/index.html#/agreement?type=0", getString(R.string.protocol_agree_m1));
            }
        });

        // Result code 1025 from RegisterActivity carries the registered Me as a serializable extra
        // under "me". Its phone number and any non-empty codes refill the form.
        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == 1025) {
                Me me = (Me) data.getSerializableExtra("me");
                etMobile.setText(me.getPhoneNum());
                if (!TextUtils.isEmpty(me.getAreaCode())) {
                    areaCodeView.setPhoneCode(me.getAreaCode());
                }
                if (!TextUtils.isEmpty(me.getCountryNo())) {
                    areaCodeView.setCountryCode(me.getCountryNo());
                }
                // Register logs the new user in itself: the login this screen was opened for is
                // done, so the gate's pending action runs and this screen closes.
                if (DataStore.getInstance().getMe().isLogin()) {
                    if (notificationLiveData != null) {
                        notificationLiveData.setValue(true);
                    }
                    finish();
                }
            }
        });
        // Only result code 1026 shows the password-set toast; any other result code is ignored.
        forgetPassLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 1026) {
                Toast.makeText(this, R.string.set_pass_success, Toast.LENGTH_SHORT).show();
            }
        });
        // Prefills the form from the stored user. The phone code text shows only when a non-empty
        // area code is stored. Country "86" hides it again whatever the area code, matching
        // isCancellation and login, which send no phone code prefix for "86".
        if (DataStore.getInstance().getMe().getCountryNo() != null) {
            areaCodeView.setCountryCode(DataStore.getInstance().getMe().getCountryNo());
            if (DataStore.getInstance().getMe().getAreaCode() != null && !TextUtils.isEmpty(DataStore.getInstance().getMe().getAreaCode())) {
                areaCodeView.getPhoneCodeTextView().setVisibility(View.VISIBLE);
                areaCodeView.setPhoneCode(DataStore.getInstance().getMe().getAreaCode());
            }
            if (DataStore.getInstance().getMe().getCountryNo().equals("86")) {
                areaCodeView.getPhoneCodeTextView().setVisibility(View.GONE);
            }
        }
        // The phone number is prefilled even when no country is stored.
        etMobile.setText(DataStore.getInstance().getMe().getPhoneNum());
        // Because the default is true, both start overloads show the back view; only an intent
        // that explicitly sets false hides it.
        boolean showBackView = getIntent().getBooleanExtra("showBackView", true);
        backView.setVisibility(showBackView ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(view -> {
            finish();
        });
        // Closing the bubble and tapping the area code view both store CHINESE_86_LOGIN_TIP as
        // true, so the tip stays hidden on later visits.
        ivBubbleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bubbleLayout.setVisibility(View.GONE);
                MmkvUtil.put("CHINESE_86_LOGIN_TIP", true);
            }
        });
        areaCodeView.setOnViewClickListener(new AreaCodeView.OnViewClickListener() {
            @Override
            public void onViewClick() {
                bubbleLayout.setVisibility(View.GONE);
                MmkvUtil.put("CHINESE_86_LOGIN_TIP", true);
            }
        });
        if (areaCodeViewModel == null) {
            areaCodeViewModel = new AreaCodeViewModel();
        }
        // The bubble shows only when the returned list has an entry with code "86" and the tip
        // flag is still false; a null list counts as no match. An exception, such as one from a
        // null code, is caught and printed.
        areaCodeViewModel.getAreaCodeZh(new ZSubscriber<List<AreaCodeData>>() {
            @Override
            public void accept(List<AreaCodeData> dataList) throws Throwable {
                try {
                    boolean exists = false;
                    if (dataList != null) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getCode().equals("86")) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    boolean isTip = MmkvUtil.getBoolean("CHINESE_86_LOGIN_TIP", false);
                    // The tip flag is set once the bubble has been dismissed
                    bubbleLayout.setVisibility((!isTip && exists) ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each of these helpers only sets the given listener on the given view and ignores the
     * activity and join point. The closure classes in this package call them from their run
     * methods.
     */
    static final void setCheckOnClickListener(LoginActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setProtocolOnClickListener(LoginActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setProtocol1OnClickListener(LoginActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setBackOnClickListener(LoginActivity activity, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setBubbleDeleteOnClickListener(LoginActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * The length rules depend on the country code text: 7 characters for "971", 11 for "86", and
     * none for other codes. The password needs at least 6 characters, so an empty one is rejected.
     */
    public void onLoginClicked(View v) {
        if (areaCodeView.getCountryTextView().getText().toString().equals("971")) {
            if (etMobile.getText().toString().length() != 7) {
                Toast.makeText(this, R.string.phoneLimit, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            if (etMobile.getText().toString().length() != 11) {
                Toast.makeText(this, R.string.phone11Limit, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (etPassword.getText().length() < 6) {
            Toast.makeText(this, R.string.password_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up until the cancellation check answers or fails. login
        // dismisses it again when its own request finishes.
        LoadingDialog.show(this);
        isCancellation();
    }

    public void isCancellation() {
        String phoneCode = "";
        // For country "86" no prefix is sent; otherwise the phone code text is prepended. For
        // example, phone code "20" and mobile "7000000" send "207000000" along with the country
        // text.
        if (!areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            phoneCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        HttpMethods.getInstance().isCancellation(areaCodeView.getCountryTextView().getText().toString(), phoneCode + etMobile.getText().toString(), new ZSubscriber<IsCancellationEntity>() {
            @Override
            public void accept(IsCancellationEntity isCancellationEntity) throws Throwable {
                LoadingDialog.dismiss(LoginActivity.this);
                // A logged-out account needs confirmation: in that case login runs only from the
                // dialog's confirm callback. Otherwise login runs at once.
                if (isCancellationEntity.isLogout()) {
                    new IsCancellationDialog(LoginActivity.this).setConfirmOnclick(new IsCancellationDialog.ConfirmOnclick() {
                        @Override
                        public void confirm() {
                            login();
                        }
                    });
                } else {
                    login();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialog.dismiss(LoginActivity.this);
            }
        });
    }

    public void login() {
        String phoneCode = "";
        if (!areaCodeView.getCountryTextView().getText().toString().equals("86")) {
            phoneCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        // A second variable is needed because phoneCode is reassigned. That makes it not
        // effectively final, so the anonymous subscriber below cannot capture it.
        String savePhoneCode = phoneCode;

        // The account id is the same prefixed number that isCancellation checked, and the country
        // text is passed as the last argument.
        MobileAccount account = new MobileAccount(savePhoneCode + etMobile.getText().toString(), etPassword.getText().toString(), "", "1", areaCodeView.getCountryTextView().getText().toString());
        account.login(new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) {
                LoadingDialog.dismiss(LoginActivity.this);
                // Country and area code come from the form, not from the response. The area code
                // is stored as the sent prefix when the phone code text is non-empty, so for "86"
                // it becomes "" because no prefix was sent.
                if (!TextUtils.isEmpty(areaCodeView.getCountryTextView().getText().toString())) {
                    me.setCountryNo(areaCodeView.getCountryTextView().getText().toString());
                }

                if (!TextUtils.isEmpty(areaCodeView.getPhoneCodeTextView().getText().toString())) {
                    me.setAreaCode(savePhoneCode);
                } else {
                    me.setAreaCode("");
                }
                me.setPhoneNum(etMobile.getText().toString());
                // The stored user has to be updated first, because the chat login and the push
                // token upload below read token, auth, expiry and user id from DataStore rather
                // than from me.
                DataStore.getInstance().getMe().update(me, false);
                DataStore.getInstance().getMe().syncFromNet();
                DataStore.getInstance().getMe().syncAddress();
                SharedPreferencesUtils.setParam("hxAvatarUrl", me.getIconUrl() + "");
                // The caller's LiveData is signalled before finish(), while the static reference
                // is still set.
                if (notificationLiveData != null) {
                    notificationLiveData.setValue(true);
                }
                DataStore.getInstance().requestTakeAwayServerCart(null);
                // finish() only schedules the close, so the posts and network calls after it still
                // run in this callback.
                finish();
                LiveDataBus.get().with("REFRESH_ME").postValue("");
                //注册消息回话
                DemoHelper.getInstance().login(BaseApplication.getInstance(), DataStore.getInstance().getMe().getToken(), DataStore.getInstance().getMe().getAuth(), DataStore.getInstance().getMe().getExpireTime() + "", "2", DataStore.getInstance().getMe().getUserId() + "");

                //信鸽绑定token
                uploadXinGeToken();
                // Further after-login events go out on LiveDataBus: show_new_user_icon is posted
                // as false, and the others carry an empty string.
                LiveDataBus.get().with("show_newcomer_activities", String.class).postValue("");

                saveLanguage();
                LiveDataBus.get().with("event_after_login_get_new_user_notice", String.class).postValue("");
                LiveDataBus.get().with("show_new_user_icon", Boolean.class).postValue(false);


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialog.dismiss(LoginActivity.this);
                // A failed login shows the error's own message and leaves the form filled for a
                // retry.
                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends "0" when the app language is "zh" and "1" for any other language. The response is
     * ignored, and errors go only to the base handler.
     */
    public void saveLanguage() {
        String savePhoneCode = "";
        String language = BaseApplication.getInstance().getAppLanguage(LoginActivity.this);
        if (language.equals("zh")) {
            savePhoneCode = "0";
        } else {
            savePhoneCode = "1";
        }

        com.hyphenate.easeui.http.HttpMethods.getInstance().language(savePhoneCode, new ZSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void accept(Object o) throws Throwable {

            }
        });
    }

    /**
     * A cached token is uploaded directly and the method returns. is_push_xinge_token is set only
     * after the server accepts an upload.
     */
    private void uploadXinGeToken() {
        String xingePushToken = MmkvUtil.getString("xinge_push_token");
        if (!TextUtils.isEmpty(xingePushToken)) {
            HttpMethods.getInstance().uploadXinGeToken(DataStore.getInstance().getMe().getUserId(), xingePushToken, new ZSubscriber() {
                @Override
                public void accept(Object o) throws Throwable {
                    MmkvUtil.put("is_push_xinge_token", true);
                }
            });
            return;
        }
        // No cached token yet: register with XinGe (including the Mi vendor channel) and upload the token it returns
        XGPushConfig.enableDebug(this, false);
        XGPushConfig.setMiPushAppId(this, "YOUR_MI_PUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(this, "YOUR_MI_PUSH_APP_KEY");
        XGPushConfig.enableOtherPush(this, true);
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // The token is cached before the upload, so later logins take the cached path even
                // if this upload fails.
                MmkvUtil.put("xinge_push_token", data + "");
                HttpMethods.getInstance().uploadXinGeToken(DataStore.getInstance().getMe().getUserId(), data + "", new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        MmkvUtil.put("is_push_xinge_token", true);
                    }
                });
            }

            // A failed registration is dropped; nothing retries it until the next successful login
            // calls this method again.
            @Override
            public void onFail(Object data, int errCode, String msg) {

            }
        });
    }

    /**
     * RegisterActivity's result comes back through the registerLauncher callback set up in
     * initView, and ForgetPasswordActivity's result comes back through forgetPassLauncher.
     */
    public void register(View view) {
        registerLauncher.launch(new Intent(this, RegisterActivity.class));
    }

    public void onForgetPassClicked(View view) {
        forgetPassLauncher.launch(new Intent(this, ForgetPasswordActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops a closed screen from holding on to the caller's
        // LiveData, so a later start without one does not signal the old caller.
        notificationLiveData = null;
    }


}
