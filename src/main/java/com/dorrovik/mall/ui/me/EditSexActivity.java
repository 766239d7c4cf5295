/*
 * Screen for choosing the signed-in user's sex from two rows, top and bottom. initData loads the
 * profile, marks the current choice and wires the save button. That button's click shows a loading
 * dialog and asks the view model to store the selection. An observer on the view model's "result"
 * value then closes the dialog and finishes the activity, and onSexClick updates the selection as
 * rows are tapped. Both finish() calls and the button's listener setup pass through the tracking
 * aspect, using join points built once in the static initializer.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.vm.EditPersonalViewModel;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditSexActivity extends CustomToolBarActivity<EditPersonalViewModel> {
    private static JoinPoint.StaticPart finishPart;
    private static JoinPoint.StaticPart clickPart;
    /**
     * Selected value: 1 for the top row, 2 for the bottom row, taken from the row's position in
     * ids plus one.
     */
    private int sex;
    private int ids[] = {R.id.top, R.id.bottom};

    static {
        initJoinPoints();
    }

    // Join points of the finish() and setOnClickListener() calls, reported to the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("EditSexActivity.java", EditSexActivity.class);
        finishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditSexActivity", "", "", "", "void"), 48);
        clickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 53);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_sex;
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
        setTitle(R.string.modify_sex);

    }

    @Override
    public void initData() {
        try {
            Me me = DataStore.getInstance().getMe();
            // Without a profile there is nothing to edit, so the screen reports and performs
            // finish and stops before touching any view.
            if (me == null) {
                JoinPoint point = Factory.makeJP(finishPart, this, this);
                AopAspect.aspectOf().onFinish(point);
                finish();
                return;
            }
            sex = me.getSex();
            // Each row's second child (index 1) is its check marker, and only the row whose number
            // equals the stored sex shows it. A stored value outside 1..2, such as 0, leaves both
            // markers hidden.
            for (int i = 1; i <= ids.length; i++) {
                ViewGroup parent = findViewById(ids[i - 1]);
                View child = parent.getChildAt(1);
                child.setVisibility(i == me.getSex() ? View.VISIBLE : View.GONE);
            }
            View button = findViewById(R.id.btn);
            // The listener reads the field sex at click time, so it sends the latest tapped choice
            // rather than the value loaded here.
            View.OnClickListener listener = v -> {
                LoadingDialog.show((FragmentActivity) v.getContext());
                mViewModel.editSex(sex);
            };
            JoinPoint clickPoint = Factory.makeJP(clickPart, this, button, listener);
            // The listener is not set directly; the call is handed to the aspect's around advice.
            // The closure carries the activity, button, listener and join point, and proceeding
            // runs setOnClickListenerBody.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new EditSexActivity$AjcClosure1(new Object[]{this, button, listener, clickPoint})
                            .linkClosureAndJoinPoint(4112), listener);
            // Any value posted to "result" counts as success: the received profile is not read,
            // the dialog is closed and the screen finishes.
            mViewModel.withMutable("result", Me.class).observe(this, new Observer<Me>() {
                private final JoinPoint.StaticPart observerFinishPart = new Factory("EditSexActivity.java", getClass())
                        .makeSJP("method-call", new Factory("EditSexActivity.java", getClass())
                                .makeMethodSig("1", "finish", "com.dorrovik.mall.ui.me.EditSexActivity", "", "", "",
                                        "void"), 64);

                @Override
                public void onChanged(Me me1) {
                    try {
                        LoadingDialog.dismiss(EditSexActivity.this);
                        EditSexActivity activity = EditSexActivity.this;
                        JoinPoint point = Factory.makeJP(observerFinishPart, this, activity);
                        AopAspect.aspectOf().onFinish(point);
                        activity.finish();
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }
            });
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Call body proceeded to by the around-advice closure
    static final void setOnClickListenerBody(EditSexActivity activity, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @OnClick({R.id.top, R.id.bottom})
    public void onSexClick(View view) {

        // Example: tapping the bottom row matches at i = 2, so sex becomes 2, the bottom marker is
        // shown and the top one is hidden.
        for (int i = 1; i <= ids.length; i++) {
            boolean clickTop = ids[i - 1] == view.getId();
            if (clickTop) {
                sex = i;
            }
            ViewGroup parent = findViewById(ids[i - 1]);
            View child = parent.getChildAt(1);
            child.setVisibility(clickTop ? View.VISIBLE : View.GONE);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
