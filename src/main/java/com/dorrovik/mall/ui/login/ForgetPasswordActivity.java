/*
 * Resets a forgotten password by phone. The user picks a country number from area code data that
 * the view model loads, requests a verification code, and then submits phone, code and a confirmed
 * password. Inputs are checked in order (phone, code, password), and the first error is shown as a
 * toast with no request sent. Both requests prefix the sub number text to the phone, while the
 * country number is sent separately. On success the activity sets result 1026 and finishes, and
 * the finish is reported to the tracking aspect.
 */
package com.dorrovik.mall.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.dialog.AreaCodeDialog;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.android.vm.AreaCodeViewModel;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.VerificationCodeResult;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.bean.AreaCodeData;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgetPasswordActivity extends BaseActivity<AreaCodeViewModel> implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;

    /**
     * Last result of a successful verification code request.
     */
    private VerificationCodeResult verificationCodeResult;

    @BindView(R.id.et_verification)
    EditText etCode;
    @BindView(R.id.et_number)
    EditText etMobile;
    @BindView(R.id.et_passd_sure)
    EditText etPasswordSure;
    @BindView(R.id.et_passd)
    EditText etPassword;
    @BindView(R.id.sendCodeView)
    SendCodeView sendCodeView;
    @BindView(R.id.login)
    Button mBtRegister;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv_sub_num)
    TextView tv_sub_num;

    /**
     * Null until the view model first delivers the list; while it stays null, tapping the area
     * code layout does nothing.
     */
    private List<AreaCodeData> areaCodeData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetPasswordActivity.java", ForgetPasswordActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.login.ForgetPasswordActivity", "", "", "",
                "void"), 178);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.android.dialog.AreaCodeDialog", "", "", "", "void"),
                282);
    }

    @Override
    public void initView() {
        // The observer stores each delivered list in areaCodeData, which onClick reads when it
        // builds the dialog.
        mViewModel.getCodeMutableLiveData().observe(this, new Observer<List<AreaCodeData>>() {
            @Override
            public void onChanged(List<AreaCodeData> areaCodeData) {
                ForgetPasswordActivity.this.areaCodeData = areaCodeData;

            }
        });
        mViewModel.getAreaCode();
    }


    @Override
    public void initData() {
        mBtRegister.setEnabled(true);
        // Preloads the stored user's country number and shows the sub number only when it is
        // non-empty. For country number "86" the sub number is hidden and emptied even if one was
        // stored, so nothing is prefixed to the phone later. The phone field is filled whether or
        // not a country number exists.
        if (DataStore.getInstance().getMe().getCountryNo() != null) {
            number.setText(DataStore.getInstance().getMe().getCountryNo());
            if (DataStore.getInstance().getMe().getAreaCode() != null&&!TextUtils.isEmpty(DataStore.getInstance().getMe().getAreaCode())) {
                tv_sub_num.setVisibility(View.VISIBLE);
                tv_sub_num.setText( DataStore.getInstance().getMe().getAreaCode());
            }
            if (DataStore.getInstance().getMe().getCountryNo().equals("86")){
                tv_sub_num.setVisibility(View.GONE);
                tv_sub_num.setText("");
            }

        }
        etMobile.setText(DataStore.getInstance().getMe().getPhoneNum());

    }


    /**
     * Validation stops at the first failing check. The loading dialog is shown and the request
     * sent only when every check passes.
     */
    public void onRegisterClicked(View view) {
        String phone = etMobile.getText().toString();

        String phoneError = checkMobile(phone);
        String areaCode = number.getText().toString();
        if (phoneError != null) {
            Toast.makeText(this, phoneError, Toast.LENGTH_SHORT).show();
            return;
        }


        String code = etCode.getText().toString();
        String error = checkCode(code);
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = etPassword.getText().toString();
        String passwordSure = etPasswordSure.getText().toString();
        String passError = checkPassword(password, passwordSure);
        if (passError != null) {
            Toast.makeText(this, passError, Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show(this);


        // The sent number is the sub number text followed by the phone: sub "5" with phone
        // "1234567" gives "51234567", and an empty sub number leaves the phone unchanged. The
        // country number goes as a separate argument.
        HttpMethods.getInstance().forgetPass(tv_sub_num.getText().toString()+phone, password,
                code,areaCode, new ZSubscriber<Integer>() {
                    @Override
                    public void accept(Integer stringApiResponse) throws Throwable {
                        // onSetPassSuccess ignores the returned integer, so any response that
                        // reaches accept counts as success.
                        onSetPassSuccess(stringApiResponse);
                        LoadingDialog.dismiss(ForgetPasswordActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(ForgetPasswordActivity.this);
                        // The failure toast embeds the exception message into the set_pass_fail
                        // string.
                        Toast.makeText(ForgetPasswordActivity.this, getString(R.string.set_pass_fail, e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void onSetPassSuccess(Integer response) {
        try {
            // Returns result code 1026 with an empty intent to the activity that started this one.
            setResult(1026, new Intent());
            // Finishing is reported to the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, this);
            AopAspect.aspectOf().onFinish(point);
            finish();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    private String checkCode(String code) {
        // Null, or any length other than exactly 6 characters, is rejected; the characters
        // themselves are not checked, so "abc123" passes.
        if (code == null || code.length() != 6) {
            return getString(R.string.code_format_wrong);
        }
        return null;
    }

    private String checkPassword(String password, String passwordSure) {
        // The first password must be non-empty with at least 6 characters, and the confirmation
        // must be non-empty. The two must then be equal, and each case has its own message.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            return getString(R.string.please_input_password);
        } else if (TextUtils.isEmpty(passwordSure) || password.length() < 6) {
            return getString(R.string.please_input_sure_password);
        } else if (!password.equals(passwordSure)) {
            return getString(R.string.update_passd_error_dif);
        }
        return null;
    }

    private String checkMobile(String mobile) {
        // Any mobile shorter than 6 characters fails first. Then, only when the selected country
        // number is "971", the length must be exactly 7, so "123456" fails there and "1234567"
        // passes.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 6) {
            return getString(R.string.please_input_phone_number);
        }
        if (number.getText().toString().equals("971")){
            if (mobile.length()!=7){
                return getString(R.string.phoneLimit);
            }

        }
        return null;
    }

    public void onSendCodeClicked(View view) {
        String mobile = etMobile.getText().toString();
        String error = checkMobile(mobile);
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show(this);
        // The countdown starts before the request returns and is not reset on failure; onDestroy
        // cancels it.
        sendCodeView.startCountdown(60);//开始倒计时
        // Requests a code for the sub number plus mobile, with the fixed argument 5 and the
        // country number; on success the result is kept and a toast confirms the send.
        HttpMethods.getInstance().verificationCode(tv_sub_num.getText().toString()+mobile, 5, number.getText().toString(), new ZSubscriber<VerificationCodeResult>() {
            @Override
            public void accept(VerificationCodeResult verificationCodeResult) throws Throwable {
                ForgetPasswordActivity.this.verificationCodeResult = verificationCodeResult;

                Toast.makeText(ForgetPasswordActivity.this, R.string.verification_code_send_success, Toast.LENGTH_LONG).show();
                LoadingDialog.dismiss(ForgetPasswordActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialog.dismiss(ForgetPasswordActivity.this);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the countdown cancel in case the view field was never set.
        if (sendCodeView != null) {
            sendCodeView.cancelCountdown();
        }
    }

    @OnClick(R.id.areaCodeLayout)
    @Override
    public void onClick(View v) {
        try {
            // The dialog is built only after area code data has arrived. When the list is present
            // but empty, a no_area_data toast is shown instead of the dialog.
            if (v.getId() == R.id.areaCodeLayout) {
                if (areaCodeData != null) {
                    AreaCodeDialog areaCodeDialog = new AreaCodeDialog(this) {
                        @Override
                        public List<AreaCodeData> getList() {
                            return ForgetPasswordActivity.this.areaCodeData;
                        }


                    };
                    areaCodeDialog.setOnItemClick(new AreaCodeDialog.OnItemClick() {
                        @Override
                        public void onParentClick(String areaCode, int position) {
                            number.setText(areaCode);
                            tv_sub_num.setText("");
                            tv_sub_num.setVisibility(View.GONE);
                        }

                        @Override
                        public void onChildClick(String subCode,String areaCode) {
                            number.setText(areaCode);
                            tv_sub_num.setVisibility(View.VISIBLE);
                            tv_sub_num.setText(subCode);
                        }

                    });
                    if (areaCodeData != null && areaCodeData.size() > 0) {
                        // The dialog is shown through the tracking aspect's around advice
                        JoinPoint point = Factory.makeJP(staticPart1, this, areaCodeDialog);
                        // The closure carries this, the dialog and the join point in the order
                        // show_aroundBody0 expects.
                        AopAspect.aspectOf().dialogShowAround(new ForgetPasswordActivity$AjcClosure1(
                                new Object[]{this, areaCodeDialog, point}).linkClosureAndJoinPoint(4112));
                    } else {
                        ToastUtils.showToast(R.string.no_area_data);
                    }

                }

            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    /**
     * Performs the actual dialog show when the advice proceeds; the activity and join point are
     * not used here.
     */
    static final void show_aroundBody0(ForgetPasswordActivity activity, AreaCodeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 10001 is handled. The first denied permission ends the loop: it calls
        // getReadPermissions when a rationale may be shown, and otherwise shows the set_permission
        // toast.
        if (requestCode == 10001) {
            for (int i = 0; i < grantResults.length; i++) {
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 用户拒绝但仍可再次请求权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        getReadPermissions();
                    } else { // 用户已全部拒绝，并同时勾选了不再提示
                        Toast.makeText(this, getString(R.string.set_permission), Toast.LENGTH_LONG).show();
                    }

                    return;
                }
            }

        }
    }

    private void getReadPermissions(){

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
