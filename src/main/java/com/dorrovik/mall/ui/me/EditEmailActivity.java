/*
 * Email-editing screen built on EditActivity's inherited title row, text field, button and me
 * account. initView pre-fills the current address. textChanged enables the button only for a valid
 * address that differs from the current one. save sends the text through HttpMethods.editEmail. On
 * success the account is resynced, the aspect is told of the finish and the activity closes; on
 * error the server's message is shown.
 */
package com.dorrovik.mall.ui.me;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.util.RegularUtil;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.EditActivity;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.invoke.MethodHandles;

public class EditEmailActivity extends EditActivity {
    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.modify_email);
        mTvStart.setText(R.string.modify_email_niki);
        mEdit.setHint(R.string.modify_email_hint);
        // A null or empty address leaves the field blank so the hint shows.
        if (!TextUtils.isEmpty(me.geteMail())) {
            mEdit.setText(me.geteMail());
        }
    }

    @Override
    public void save() {
        LoadingDialog.show(this);
        // Without an account no request is sent; me is also read in accept.
        if (me == null) return;
        // The text is sent exactly as typed, without trimming.
        HttpMethods.getInstance().editEmail(mEdit.getText().toString(), new ZSubscriber<Me>() {
            private static JoinPoint.StaticPart staticPart0 = null;

            static {
                initJoinPoints();
            }

            // lookupClass() yields this anonymous class
            private static void initJoinPoints() {
                Factory factory;
                // Describes the finish call in accept, for the aspect's onFinish.
                staticPart0 = (factory = new Factory("EditEmailActivity.java", MethodHandles.lookup().lookupClass()))
                        .makeSJP("method-call",
                        factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditEmailActivity", "", "", "",
                        "void"), 39);
            }

            @Override
            public void accept(Me data) {
                try {
                    // The response body is ignored; the stored account is refreshed from the
                    // server instead.
                    me.syncFromNet();
                    LoadingDialog.dismiss(EditEmailActivity.this);
                    EditEmailActivity activity = EditEmailActivity.this;
                    JoinPoint point = Factory.makeJP(staticPart0, this, activity);
                    AopAspect.aspectOf().onFinish(point);
                    activity.finish();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A refused address (the server's message) is shown and the screen stays open.
                LoadingDialog.dismiss(EditEmailActivity.this);
                Toast.makeText(EditEmailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public void textChanged(CharSequence s) {
        // Re-entering the current address, for example the stored value typed back unchanged,
        // disables the button, because saving it would change nothing.
        if (s.toString().equals(me.geteMail())) {
            mBtn.setEnabled(false);
            return;
        }
        // Any other text enables the button only if RegularUtil.isEmail accepts it.
        if (RegularUtil.isEmail(s.toString()))
            mBtn.setEnabled(true);
        else mBtn.setEnabled(false);
    }
}
