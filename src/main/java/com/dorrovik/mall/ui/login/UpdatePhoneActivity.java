/*
 * Changes the signed-in user's phone number in two steps: request an SMS code for the new number,
 * then submit the number with that code after a confirmation dialog. Both steps build the number
 * the same way from the area-code widget. When the country text is "86" there is no prefix;
 * otherwise the phone-code text goes in front of the typed digits. A successful change logs the
 * user out, clears the stored number, opens login and posts an event on LiveDataBus. The current
 * number is shown read-only from DataStore.
 */
package com.dorrovik.mall.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.VerificationCodeResult;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.UpdatePhoneDialog;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CallUtils;

public class UpdatePhoneActivity extends BaseActivity {


    @BindView(R.id.et_new_sure)
    EditText et_new_sure;

    @BindView(R.id.et_new_mobile)
    EditText et_new_mobile;

    @BindView(R.id.tv_send_code)
    SendCodeView sendCodeView;

    @BindView(R.id.tv_old)
    TextView tv_old;

    @BindView(R.id.areaCodeView)
    AreaCodeView areaCodeView;


    private AreaCodeViewModel areaCodeViewModel;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_phone;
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

    }

    private ActivityResultLauncher<Intent> registerLauncher;
    @Override
    public void initData() {
        // The result callback acts only on result code 1025. It then reads a Me object from the
        // "me" extra and copies its area code and country number into the widget, each only when
        // non-empty. Any other result is ignored.
        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            Intent intent =  result.getData();
            if (resultCode == 1025){
                Me me = (Me) intent.getSerializableExtra("me");
                if (!TextUtils.isEmpty(me.getAreaCode())){
                    areaCodeView.setPhoneCode(me.getAreaCode());
                }
                if (!TextUtils.isEmpty(me.getCountryNo())){
                    areaCodeView.setCountryCode(me.getCountryNo());
                }
            }
        });
        // The stored area code and number are joined with no separator before formatting.
        tv_old.setText(CallUtils.phoneNumParse(DataStore.getInstance().getMe().getAreaCode() + DataStore.getInstance().getMe().getPhoneNum()));
    }

    /**
     * The countdown starts before the request is answered. Only the error path cancels it and
     * dismisses the dialog, on the UI thread, so after a success the countdown runs out its 60
     * seconds.
     */
    public void onSendCodeClicked(View view) {
        String workHintText = checkMobile(et_new_mobile.getText().toString());
        if (workHintText != null) {
            Toast.makeText(this, workHintText, Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show(this);
        sendCodeView.startCountdown(60);
        String phoneWithAreaCode = "";

        // Example: country "86" with input "13800000000" sends "13800000000". Any other country
        // sends the phone-code text followed by the input.
        if (areaCodeView.getCountryTextView().getText().toString().equals("86")){
            phoneWithAreaCode = "";
        }else {
            phoneWithAreaCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        HttpMethods.getInstance().verificationCode(phoneWithAreaCode + et_new_mobile.getText().toString(), 6, areaCodeView.getCountryTextView().getText().toString() , new ZSubscriber<VerificationCodeResult>() {
            @Override
            public void accept(VerificationCodeResult verificationCodeResult) throws Throwable {
                Toast.makeText(UpdatePhoneActivity.this, R.string.verification_code_send_success, Toast.LENGTH_LONG).show();
                LoadingDialog.dismiss(UpdatePhoneActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: =======================" + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendCodeView.onCountdownFinish();
                        sendCodeView.cancelCountdown();
                        LoadingDialog.dismiss(UpdatePhoneActivity.this);
                    }
                });

            }
        });


    }

    /**
     * Returns a message to show, or null when the number is acceptable. Input under 6 characters
     * always fails. Country "971" then needs exactly 7 characters and "86" exactly 11; other
     * countries accept any length from 6. Example: "86" with the 10-character "1380000000" returns
     * the 11-digit message.
     */
    private String checkMobile(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 6) {
            return getString(R.string.please_input_phone_number);
        }else{
            if (areaCodeView.getCountryTextView().getText().toString().equals("971")){
                if (phone.length() != 7){
                    return getString(R.string.phoneLimit);
                }
            }else if (areaCodeView.getCountryTextView().getText().toString().equals("86")){
                if (phone.length() != 11){
                    return getString(R.string.phone11Limit);
                }
            }
        }
        return null;
    }

    /**
     * The submit button checks only that the number and code fields are non-empty before creating
     * the dialog, and updatePhone runs from the dialog's confirm callback. The customer-service
     * link opens chat when the user is logged in and the login screen otherwise.
     */
    @OnClick({R.id.btn, R.id.tv_customer_service})
    public void onClick(View view) {
        if (view.getId() == R.id.btn) {
            if (TextUtils.isEmpty(et_new_mobile.getText().toString())) {
                showToast(R.string.personal_tel_sub);
                return;
            }

            if (TextUtils.isEmpty(et_new_sure.getText().toString())) {
                showToast(R.string.sms_verification_code);
                return;
            }
            new UpdatePhoneDialog(this).setConfirmOnclick(new UpdatePhoneDialog.ConfirmOnclick() {
                @Override
                public void confirm() {
                    updatePhone();
                }
            });

        } else if (view.getId() == R.id.tv_customer_service) {
            if (DataStore.getInstance().getMe().isLogin()) {
                ChatActivity.actionStart(this, "kefu", 1);
            } else {
                LoginActivity.start(this);
            }
        }
    }


    public void updatePhone() {
        LoadingDialog.show(this);
        String phoneWithAreaCode = "";
        if (areaCodeView.getCountryTextView().getText().toString().equals("86")){
            phoneWithAreaCode = "";
        }else {
            phoneWithAreaCode = areaCodeView.getPhoneCodeTextView().getText().toString();
        }
        // Sends the country text, the prefixed number and the typed code, in that order.
        HttpMethods.getInstance().updatePhone(areaCodeView.getCountryTextView().getText().toString(), phoneWithAreaCode + et_new_mobile.getText().toString(), et_new_sure.getText().toString(), new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                LoadingDialog.dismiss(UpdatePhoneActivity.this);
                // The local session is ended and its phone number cleared before the login screen
                // starts and this screen finishes.
                DataStore.getInstance().getMe().logout();
                DataStore.getInstance().getMe().setPhoneNum("");
                LoginActivity.start(UpdatePhoneActivity.this);
                UpdatePhoneActivity.this.finish();
                LiveDataBus.get().with("update_phone_success",String.class).postValue("");
                LoadingView.showSuccess(UpdatePhoneActivity.this, R.string.edit_phone_success_tip, true);

            }

            @Override
            public void onError(Throwable e) {
                // This callback dismisses the dialog and logs the error, but shows no message of
                // its own.
                super.onError(e);
                LoadingDialog.dismiss(UpdatePhoneActivity.this);
                Log.i("TAG", "onError: =====================" + e);
            }
        });
    }

    /**
     * The return value is unused in this file; callers show the toast and then return separately.
     */
    boolean showToast(int res) {
        Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show();
        return false;
    }
}
