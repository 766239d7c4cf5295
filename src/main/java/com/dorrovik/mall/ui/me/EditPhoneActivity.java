/*
 * Screen for changing the signed-in user's phone number on the shared EditActivity form. The field
 * takes digits only and starts with the current number. The save button is enabled only when the
 * text differs from that number, and save sends the number to the server. On success the number is
 * also written into the local profile before the profile is refreshed. The loading dialog then
 * closes, and the activity finishes after reporting the finish call to the tracking aspect.
 */
package com.dorrovik.mall.ui.me;

import android.text.InputType;
import android.text.TextUtils;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.EditActivity;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditPhoneActivity extends EditActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.modify_phone);
        mTvStart.setText(R.string.modify_phone_niki);
        mEdit.setHint(R.string.modify_phone_hint);
        // A numeric input type brings up a digit keyboard for the number.
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!TextUtils.isEmpty(me.getPhoneNum())) {
            mEdit.setText(me.getPhoneNum());
        }
    }

    @Override
    public void save() {
        LoadingDialog.show(this);
        if(me == null) return;
        HttpMethods.getInstance().editPhoneNum(mEdit.getText().toString(), new ZSubscriber<Me>() {
            // Join point of the finish() call, reported to the tracking aspect
            private final JoinPoint.StaticPart finishPart = new Factory("EditPhoneActivity.java", getClass())
                    .makeSJP("method-call", new Factory("EditPhoneActivity.java", getClass())
                            .makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditPhoneActivity", "", "", "",
                                    "void"), 38);

            @Override
            public void accept(Me me) {
                try {
                    // The refresh keeps the local phone number (Me.update(me, true)), so the saved
                    // number is stored first; the `me` passed to accept() is not used.
                    EditPhoneActivity.this.me.setPhoneNum(mEdit.getText().toString());
                    EditPhoneActivity.this.me.syncFromNet();
                    LoadingDialog.dismiss(EditPhoneActivity.this);
                    EditPhoneActivity activity = EditPhoneActivity.this;
                    // The finish() call is reported to the aspect immediately before it is made.
                    JoinPoint point = Factory.makeJP(finishPart, this, activity);
                    AopAspect.aspectOf().onFinish(point);
                    activity.finish();
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Here the inherited handler runs first and the dialog is dismissed afterwards,
                // the reverse of the nickname screen's order.
                super.onError(e);
                LoadingDialog.dismiss(EditPhoneActivity.this);
            }

            // Rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public void textChanged(CharSequence s) {
        // Example: a stored number "1234" with text "1234" disables saving, while "12345" enables
        // it. A null stored number never matches, so saving stays enabled.
        if (s.toString().equals(me.getPhoneNum())) {
            mBtn.setEnabled(false);
        } else {
            mBtn.setEnabled(true);
        }
    }


}
