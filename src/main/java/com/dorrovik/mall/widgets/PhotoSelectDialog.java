/*
 * Shows a bottom popup with album, camera and cancel options over an Activity, dims the window
 * while it is open, and forwards the choice to a PhotoSelectListener. showPop builds the popup and
 * reports showAtLocation to AopAspect. It hands each setOnClickListener call to AopAspect's around
 * advice through a closure, and that closure calls back into a static aroundBody method.
 * closePopupWindow reports and performs the dismiss, then clears pop, the state both methods
 * share. closePopupWindow does nothing until showPop has run.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PhotoSelectDialog {
    /**
     * Join-point descriptors filled once by the static initializer: 0 for showAtLocation, 1 to 3
     * for the three setOnClickListener calls, and 4 for dismiss.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;
    /**
     * Popup from the latest showPop. It is set to null once closePopupWindow dismisses it, so a
     * second close is a no-op.
     */
    private PopupWindow pop;
    /**
     * May be null; the click handler checks it before each callback.
     */
    private PhotoSelectListener mPhotoSelectListener;

    static {
        initJoinPoints();
    }

    /**
     * Each makeSJP records a method-call signature (modifiers, name, declaring type, parameter
     * types and names, return type). Factory.makeJP later pairs that signature with the live
     * target and arguments.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoSelectDialog.java", PhotoSelectDialog.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 47);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 73);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 74);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 75);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "android.widget.PopupWindow", "", "", "", "void"), 80);
    }

    public void showPop(final Activity context) {
        try {
            View popView = View.inflate(context, R.layout.layout_select_photo_dialog, null);
            TextView tvPhoto = popView.findViewById(R.id.tv_album);
            TextView tvTakePhoto = popView.findViewById(R.id.tv_camera);
            TextView tvCancel = popView.findViewById(R.id.tv_cancel);
            // Full width and content height. The background drawable and outside-touchable setting
            // let a tap outside the popup dismiss it, and focusable lets the popup take key input.
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setBackgroundDrawable(new ColorDrawable(0));
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            // Dims the host window to half opacity. The dismiss listener sets alpha back to 1, so
            // every way the popup closes, including an outside tap, restores it.
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.5f;
            context.getWindow().setAttributes(lp);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            });
            pop.setAnimationStyle(R.style.main_menu_photo_anim);

            PopupWindow popupWindow = pop;
            View decorView = context.getWindow().getDecorView();
            // The join point carries the same arguments as the real call (decor view,
            // Gravity.BOTTOM, 0, 0), boxed through Conversions. This lets AopAspect see the show
            // before showAtLocation runs.
            JoinPoint showPoint = Factory.makeJP(staticPart0, this, popupWindow,
                    new Object[]{decorView, Conversions.intObject(Gravity.BOTTOM), Conversions.intObject(0),
                            Conversions.intObject(0)});
            AopAspect.aspectOf().popupWindowShow(showPoint);
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);

            // One listener serves all three views. Album calls onPhotoClick, camera calls
            // onTakePhotoClick, and cancel matches no case; every click then closes the popup.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_album:
                            if (mPhotoSelectListener != null) {
                                mPhotoSelectListener.onPhotoClick();
                            }
                            break;
                        case R.id.tv_camera:
                            if (mPhotoSelectListener != null) {
                                mPhotoSelectListener.onTakePhotoClick();
                            }
                            break;
                    }
                    closePopupWindow();
                }
            };
            // Each view's listener install is packed in the order the closure unpacks it (dialog,
            // view, listener, join point) and passed to AopAspect's around advice. The listener is
            // set only if that advice proceeds into the closure.
            JoinPoint photoPoint = Factory.makeJP(staticPart1, this, tvPhoto, clickListener);
            Object[] photoState = {this, tvPhoto, clickListener, photoPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new PhotoSelectDialog$AjcClosure1(photoState).linkClosureAndJoinPoint(4112), clickListener);
            JoinPoint takePhotoPoint = Factory.makeJP(staticPart2, this, tvTakePhoto, clickListener);
            Object[] takePhotoState = {this, tvTakePhoto, clickListener, takePhotoPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new PhotoSelectDialog$AjcClosure3(takePhotoState).linkClosureAndJoinPoint(4112), clickListener);
            JoinPoint cancelPoint = Factory.makeJP(staticPart3, this, tvCancel, clickListener);
            Object[] cancelState = {this, tvCancel, clickListener, cancelPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new PhotoSelectDialog$AjcClosure5(cancelState).linkClosureAndJoinPoint(4112), clickListener);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or popup calls raise, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target of PhotoSelectDialog$AjcClosure1 for the album view; this is where the listener is
     * actually attached.
     */
    static final void setOnClickListener_aroundBody0(PhotoSelectDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of PhotoSelectDialog$AjcClosure3 for the camera view.
     */
    static final void setOnClickListener_aroundBody2(PhotoSelectDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of PhotoSelectDialog$AjcClosure5 for the cancel view.
     */
    static final void setOnClickListener_aroundBody4(PhotoSelectDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public void closePopupWindow() {
        try {
            // Guarded so early or repeated calls do nothing. The dismiss is reported before it
            // happens, and it also fires the alpha-restoring dismiss listener.
            if (pop != null && pop.isShowing()) {
                PopupWindow popupWindow = pop;
                JoinPoint dismissPoint = Factory.makeJP(staticPart4, this, popupWindow);
                AopAspect.aspectOf().popupWindowDismiss(dismissPoint);
                popupWindow.dismiss();
                pop = null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PhotoSelectListener getPhotoSelectListener() {
        return mPhotoSelectListener;
    }

    public void setPhotoSelectListener(PhotoSelectListener photoSelectListener) {
        mPhotoSelectListener = photoSelectListener;
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks for the two real choices; cancel has none and only closes the popup.
     */
    public interface PhotoSelectListener {
        void onPhotoClick();

        void onTakePhotoClick();
    }
}
