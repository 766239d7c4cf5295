/*
 * Changes the signed-in user's password. On a button click, three text fields are checked in a
 * fixed order, and the update request is sent with the user id from DataStore only if every check
 * passes. The request shows a loading dialog that both the success and error callbacks dismiss.
 * Success shows a toast and closes the screen; failure shows the error's message in a long toast.
 */
package com.dorrovik.mall.ui.login;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.behavior.TextLimitSpaceWatcher;
import com.lanriza.kit.net.ZSubscriber;

public class UpdatePassdActivity extends BaseActivity {


    @BindView(R.id.et_new_sure)
    EditText mEtNewSure;

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }


    @BindView(R.id.et_new)
    EditText mEtNew;
    @BindView(R.id.et_old)
    EditText mEtOld;
    @BindView(R.id.btn)
    Button mBtn;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_changepassd;
    }

    /**
     * Each field gets its own watcher instance bound to that field. The button's click ignores
     * update's boolean result.
     */
    @Override
    public void initView() {
        mEtOld.addTextChangedListener(new TextLimitSpaceWatcher(mEtOld));
        mEtNew.addTextChangedListener(new TextLimitSpaceWatcher(mEtNew));
        mEtNewSure.addTextChangedListener(new TextLimitSpaceWatcher(mEtNewSure));
        mBtn.setOnClickListener(view -> {
            update();
        });


    }

    @Override
    public void initData() {

    }

    /**
     * The first failing check shows a toast and returns false. True means the request was sent,
     * not that it succeeded. Example: with old "abc123" and new and confirm both "abc123", the
     * empty and match checks pass and the same-as-old check stops it. With new and confirm both
     * "12345" and a different old value, it stops at the length check.
     */
    public boolean update() {
        if (TextUtils.isEmpty(mEtOld.getText())) {
            return showToast(R.string.change_passd_hint_old);
        }
        if (TextUtils.isEmpty(mEtNew.getText())) {
            return showToast(R.string.change_passd_hint_new);
        }

        if (TextUtils.isEmpty(mEtNewSure.getText())) {
            return showToast(R.string.change_passd_hint_new_sure);
        }
        if (!mEtNew.getText().toString().equals(mEtNewSure.getText().toString())){
            return showToast(R.string.update_passd_error_dif);
        }
        if (mEtOld.getText().toString().equals(mEtNew.getText().toString())){
            return showToast(R.string.update_passd_error_same);
        }
        if (mEtNew.getText().toString().length()<6){
            return showToast(R.string.password_error);
        }
        LoadingDialog.show(this);
        Me me = DataStore.getInstance().getMe();
        HttpMethods.getInstance().updatePassword(me.getUserId(), mEtOld.getText().toString(), mEtNew.getText().toString(), mEtNewSure.getText().toString(), new ZSubscriber<Me>() {
            @Override
            public void accept(Me me) throws Throwable {
                LoadingDialog.dismiss(UpdatePassdActivity.this);
                UpdatePassdActivity.this.showToast(R.string.update_passd_success);
                UpdatePassdActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialog.dismiss(UpdatePassdActivity.this);
                Toast.makeText(UpdatePassdActivity.this, e.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
        return true;
    }

    /**
     * Always returns false, so each validation branch in update can show a toast and return in one
     * statement.
     */
    boolean showToast(int res) {
        Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show();
        return false;
    }

}
