/*
 * Screen for changing the signed-in user's nickname on the shared EditActivity form. initView
 * fills the field with the current name, and textChanged enables the save button only when the
 * text differs from that name. save sends the new name to the server. On success the local profile
 * is refreshed and the loading dialog is closed. The activity then finishes, after the finish call
 * has been reported to the tracking aspect.
 */
package com.dorrovik.mall.ui.me;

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

public class EditNicknameActivity extends EditActivity {

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.modify_name);
        mTvStart.setText(R.string.modify_name_niki);
        mEdit.setHint(R.string.modify_name);
        // Only a non-empty name is prefilled; otherwise the field stays empty and shows the hint.
        if (!TextUtils.isEmpty(me.getName())) {
            mEdit.setText(me.getName());
        }
    }

    @Override
    public void save() {
        LoadingDialog.show(this);
        if(me == null) return;
        HttpMethods.getInstance().editNickname(mEdit.getText().toString(), new ZSubscriber<Me>() {
            // Join point of the finish() call, reported to the tracking aspect
            private final JoinPoint.StaticPart finishPart = new Factory("EditNicknameActivity.java", getClass())
                    .makeSJP("method-call", new Factory("EditNicknameActivity.java", getClass())
                            .makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditNicknameActivity", "", "", "",
                                    "void"), 36);

            @Override
            public void accept(Me me) {
                try {
                    // The accepted `me` parameter shadows the activity's field, so the field is
                    // named explicitly; the response object itself is never read.
                    EditNicknameActivity.this.me.syncFromNet();
                    LoadingDialog.dismiss(EditNicknameActivity.this);
                    EditNicknameActivity activity = EditNicknameActivity.this;
                    // The aspect is told about the finish() call just before that call is made.
                    JoinPoint point = Factory.makeJP(finishPart, this, activity);
                    AopAspect.aspectOf().onFinish(point);
                    activity.finish();
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed before delegating, so it is closed whatever the
                // inherited error handling then does.
                LoadingDialog.dismiss(EditNicknameActivity.this);
                super.onError(e);
            }

            // Rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public void textChanged(CharSequence charSequence) {
        // Example: with a current name "Ann", the text "Ann" disables saving and "Anna" enables
        // it. A null current name never equals the text, so saving stays enabled.
        if (charSequence.toString().equals(me.getName())) {
            mBtn.setEnabled(false);
        } else {
            mBtn.setEnabled(true);
        }
    }
}
