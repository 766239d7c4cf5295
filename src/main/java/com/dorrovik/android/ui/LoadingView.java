/*
 * Shows one progress, success, failure or tip dialog per activity and hides it again, reporting
 * each show and dismiss to the tracking aspect. The static helpers build a fresh dialog in the
 * shared loadingView field and set its icon. They then go through show(activity, String, boolean),
 * which first closes the activity's current dialog, fills in the text, registers the dialog in map
 * under the activity's class name and hands the real show() to the aspect through a closure. The
 * liveData observer ties each dialog to its activity's lifecycle, and dismiss() undoes the
 * registration.
 */
package com.dorrovik.android.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dorrovik.android.R;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.utils.Logger;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Loading View
 */
public class LoadingView extends CommonDialog<View, Boolean> {
    /**
     * Join-point descriptors built once in the static block; each call site passes one to
     * Factory.makeJP with the current dialog as target.
     */
    private static final JoinPoint.StaticPart SHOW_JOIN_POINT;
    private static final JoinPoint.StaticPart DISMISS_JOIN_POINT;
    private static final JoinPoint.StaticPart DISMISS_ALL_JOIN_POINT;
    /**
     * Dialogs currently showing, keyed by activity class name, so at most one per activity class;
     * show() adds entries and dismiss() removes them.
     */
    private static Map<String, LoadingView> map = new HashMap<>();
    ImageView imageView;
    TextView msgView;
    /**
     * Shared by every dialog: one spinner animation, built lazily in showLoading and cancelled
     * whenever any dialog leaves the window.
     */
    private static RotateAnimation animation = null;
    /**
     * Most recently built dialog; the helpers prepare it before show() reuses it, and dismiss()
     * clears it when it is the one closing.
     */
    private static LoadingView loadingView = null;
    /**
     * Activity this dialog observes and is registered under; null before show() and after
     * dismiss().
     */
    private FragmentActivity bindActivity;

    // Join points reported to the tracking aspect around show() and after dismiss()
    static {
        Factory factory = new Factory("LoadingView.java", LoadingView.class);
        SHOW_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.android.ui.LoadingView", "", "", "", "void"), 146);
        DISMISS_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.ui.LoadingView", "", "", "", "void"), 155);
        DISMISS_ALL_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.ui.LoadingView", "", "", "", "void"), 160);
    }

    /**
     * When the observing activity drops below started, LiveData has no active observer and
     * onInactive closes the dialog, so it does not outlive a stopped activity.
     */
    MutableLiveData liveData = new MutableLiveData() {
        private final JoinPoint.StaticPart dismissJoinPoint;

        {
            Factory factory = new Factory("LoadingView.java", getClass());
            dismissJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.ui.LoadingView", "", "", "", "void"),
                    46);
        }

        @Override
        protected void onInactive() {
            try {
                LoadingView view = LoadingView.this;
                // The dismiss is reported in a finally block, so the aspect hears of it even when
                // dismiss() throws.
                JoinPoint point = Factory.makeJP(dismissJoinPoint, this, view);
                try {
                    view.dismiss();
                } finally {
                    AopAspect.aspectOf().dialogDismissAfter(point);
                }
                super.onInactive();
            } catch (Throwable throwable) {
                // onInactive cannot declare checked exceptions, so sneakyThrow rethrows the
                // Throwable unchanged instead of wrapping it.
                throw sneakyThrow(throwable);
            }
        }
    };

    public static void showSuccess(FragmentActivity activity) {
        showSuccess(activity, true);
    }

    public static void showSuccess(FragmentActivity activity, boolean cancelable) {
        showSuccess(activity, R.string.success, cancelable);
    }

    /**
     * This dialog is not yet in map, so the dismiss(activity) at the start of show() leaves it
     * alone, and show() reuses it with the success icon already set.
     */
    public static void showSuccess(FragmentActivity activity, int res, boolean cancelable) {
        loadingView = new LoadingView(activity);
        loadingView.imageView.setImageResource(R.drawable.ic_success);
        show(activity, res, cancelable);
    }

    public static void showFailed(FragmentActivity activity) {
        showFailed(activity, true);
    }

    public static void showFailed(FragmentActivity activity, boolean cancelable) {
        loadingView = new LoadingView(activity);
        loadingView.imageView.setImageResource(R.drawable.ic_failed);
        show(activity, R.string.failed, cancelable);
    }

    /**
     * A msgId of 0 or below falls back to the generic loading text.
     */
    public static void showTip(FragmentActivity activity, int msgId) {
        loadingView = new LoadingView(activity);
        loadingView.imageView.setImageResource(R.drawable.ic_warn);
        show(activity, msgId > 0 ? msgId : R.string.loading, true);
    }

    /**
     * Null or empty text shows nothing at all, not even the warning icon.
     */
    public static void showTip(FragmentActivity activity, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        loadingView = new LoadingView(activity);
        loadingView.imageView.setImageResource(R.drawable.ic_warn);
        show(activity, msg, true);
    }

    public static void showLoading(FragmentActivity activity) {
        // Returns silently for a missing or destroyed activity, before any dialog is built.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        showLoading(activity, 0, true);
    }

    public static void showLoading(FragmentActivity activity, int msgId, boolean cancelable) {
        loadingView = new LoadingView(activity);
        // Built once: it turns 0 to 360 degrees about the image centre (0.5 of its own width and
        // height) every 1000 ms at constant speed and repeats until cancelled.
        if (animation == null) {
            animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            animation.setRepeatCount(Animation.INFINITE);

            animation.setFillAfter(true);
        }
        loadingView.imageView.setImageResource(R.drawable.ic_loading);
        loadingView.imageView.startAnimation(animation);
        show(activity, msgId > 0 ? msgId : R.string.loading, cancelable);
    }

    /**
     * Inflates loading_view with the WhiteDialog style and caches the icon and message views that
     * the static helpers fill in.
     */
    public LoadingView(Activity activity) {
        super(activity, R.style.WhiteDialog, R.layout.loading_view);
        imageView = findViewById(R.id.imageView);
        msgView = findViewById(R.id.msgView);

    }

    /**
     * Returns 0, so the base dialog is given no ok or cancel view id.
     */
    @Override
    protected int getOkViewId() {
        return 0;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }

    public static void show(FragmentActivity activity, int msgId) {
        show(activity, msgId, true);
    }

    /**
     * A msgId of 0 leaves msg null, and show() then hides the message view; any other id is
     * resolved through the activity.
     */
    public static void show(FragmentActivity activity, int msgId, boolean cancelable) {
        String msg = null;
        if (msgId != 0) {
            msg = activity.getString(msgId);
        }
        show(activity, msg, cancelable);
    }

    public static void show(FragmentActivity activity, String msg) {
        show(activity, msg, true);
    }


    /**
     * Every display passes through here; closing the activity's current dialog first keeps it to
     * one dialog per activity.
     */
    public static void show(FragmentActivity activity, String msg, boolean cancelable) {
        try {
            dismiss(activity);
            if (activity == null) {
                return;
            }
            // A new dialog is built when none is prepared or the prepared one is bound to another
            // activity; a freshly prepared dialog has a null bindActivity and is kept.
            if (loadingView == null || (loadingView.bindActivity != null && loadingView.bindActivity != activity)) {
                loadingView = new LoadingView(activity);
            }
            loadingView.setCancelable(cancelable);
            if (!TextUtils.isEmpty(msg)) {
                loadingView.msgView.setText(msg);
                loadingView.msgView.setVisibility(View.VISIBLE);
            } else {
                loadingView.msgView.setVisibility(View.GONE);
            }
            // Observing with the activity as owner is what lets onInactive close the dialog on
            // stop; the observer itself only logs values such as the dismiss marker.
            loadingView.liveData.observe(activity, o -> {
                Logger.e("LoadingDialog %s", o.toString());
            });
            loadingView.bindActivity = activity;
            // Only the first dialog for an activity class is recorded; normally dismiss(activity)
            // above has just removed the old entry.
            if (!map.containsKey(activity.getClass().getName())) {
                map.put(loadingView.bindActivity.getClass().getName(), loadingView);
            }
            // The aspect receives a closure holding the dialog and join point; the dialog's show()
            // runs only when the aspect runs that closure through showAroundBody.
            LoadingView view = loadingView;
            JoinPoint point = Factory.makeJP(SHOW_JOIN_POINT, null, view);
            // the tracking aspect wraps the actual show() call
            AopAspect.aspectOf().dialogShowAround(
                    new LoadingView$AjcClosure1(new Object[]{view, point}).linkClosureAndJoinPoint(16));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called from LoadingView$AjcClosure1.run with the dialog and join point it captured.
     */
    static final void showAroundBody(LoadingView view, JoinPoint point) {
        view.show();
    }

    /**
     * A live, registered activity closes only its own dialog; a null, destroyed or unregistered
     * activity closes every registered dialog.
     */
    public static void dismiss(Activity activity) {
        try {
            try {
                if (activity != null && !activity.isDestroyed() && map.containsKey(activity.getClass().getName())) {
                    LoadingView d = map.get(activity.getClass().getName());
                    if (d != null) {
                        // Posting the marker lets the observer log it before the dialog closes.
                        d.liveData.setValue("dismiss");
                        JoinPoint point = Factory.makeJP(DISMISS_JOIN_POINT, null, d);
                        try {
                            d.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(point);
                        }
                    }
                } else {
                    // iterate over a copy, dismiss() removes entries from the map
                    for (LoadingView value : new ArrayList<>(map.values())) {
                        value.liveData.setValue("dismiss");
                        JoinPoint point = Factory.makeJP(DISMISS_ALL_JOIN_POINT, null, value);
                        try {
                            value.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(point);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions while closing are printed and swallowed, so show() carries on; other
                // Throwables reach the outer catch and are rethrown.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is static, so this stops the spinner for every dialog using it.
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Unregisters the dialog and detaches its observer before the base dismiss, and clears
     * loadingView so that the next show() builds a new dialog.
     */
    @Override
    public void dismiss() {
        if (bindActivity != null) {
            if (map.containsKey(bindActivity.getClass().getName())) {
                map.remove(bindActivity.getClass().getName());
            }
            liveData.removeObservers(bindActivity);
            bindActivity = null;
        }
        if (loadingView == this) {
            loadingView = null;
        }
        super.dismiss();
    }

    /**
     * Rethrows any Throwable, checked or not, as if unchecked: the cast to T is erased, so callers
     * need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
