/*
 * Lets the user change their birthday. initView attaches a click listener to mBtn through the
 * tracking aspect's setOnClickListenerAround, using AjcClosure1 and
 * setOnClickListener_aroundBody0. The listener reads datePicker, so both bound views must be set
 * before it fires. On a tap, edit shows a loading dialog and sends the date through
 * HttpMethods.editBirthday. When the request succeeds, the account is resynced, the dialog is
 * dismissed, the aspect is told of the finish, and the activity closes. On error, only the dialog
 * is dismissed.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.invoke.MethodHandles;

public class EditBirthdayActivity extends CustomToolBarActivity {

    /**
     * Describes the button.setOnClickListener call site in initView; filled in the static block.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        initJoinPoints();
    }

    // Join point metadata for the tracking aspect
    private static void initJoinPoints() {
        Factory factory;
        staticPart0 = (factory = new Factory("EditBirthdayActivity.java", EditBirthdayActivity.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 42);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_birthday;
    }

    @Override
    public void initView() {
        try {
            setTitle(R.string.modify_birthday);
            Button button = mBtn;
            // DatePicker months start at 0, so 1 is added. Parts are not zero-padded, so 5 March
            // 1990 becomes "1990-3-5".
            View.OnClickListener listener = v->edit(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
            // The join point records this activity as the caller, mBtn as the target and the
            // listener as the argument.
            JoinPoint point = Factory.makeJP(staticPart0, this, button, listener);
            // The order must match the casts in EditBirthdayActivity$AjcClosure1.run.
            Object[] state = {this, button, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new EditBirthdayActivity$AjcClosure1(state).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The only place the listener is actually attached to the button; activity and point are
     * unused.
     */
    static final void setOnClickListener_aroundBody0(EditBirthdayActivity activity, Button button,
            View.OnClickListener listener, JoinPoint point) {
        button.setOnClickListener(listener);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    private void edit(String birthday) {
        LoadingDialog.show(this);
        // The subscriber captures me to resync it, so no request is sent without an account.
        Me me = DataStore.getInstance().getMe();
        if(me == null) return;
        // The response body is not used; accept refreshes the account through me.syncFromNet.
        HttpMethods.getInstance().editBirthday(birthday, new ZSubscriber<Me>(){
            private static JoinPoint.StaticPart staticPart0 = null;

            static {
                initJoinPoints();
            }

            // lookupClass() yields this anonymous class
            private static void initJoinPoints() {
                Factory factory;
                staticPart0 = (factory = new Factory("EditBirthdayActivity.java", MethodHandles.lookup().lookupClass()))
                        .makeSJP("method-call",
                        factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditBirthdayActivity", "", "", "",
                        "void"), 69);
            }

            @Override
            public void accept(Me data) {
                try {
                    me.syncFromNet();
                    LoadingDialog.dismiss(EditBirthdayActivity.this);
                    EditBirthdayActivity activity = EditBirthdayActivity.this;
                    // The join point describes the finish call, and the aspect's onFinish runs
                    // before it.
                    JoinPoint point = Factory.makeJP(staticPart0, this, activity);
                    AopAspect.aspectOf().onFinish(point);
                    activity.finish();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // The dialog is dismissed before ZSubscriber's own error handling runs; the activity
            // stays open for another try.
            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss(EditBirthdayActivity.this);
                super.onError(e);
            }

            // Same unchecked rethrow as the activity's own helper, needed here because static
            // access from the anonymous class is not used.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Both fields are filled by EditBirthdayActivity_ViewBinding.
     */
    @BindView(R.id.datepicker)
    DatePicker datePicker;
    @BindView(R.id.btn)
    Button mBtn;

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
