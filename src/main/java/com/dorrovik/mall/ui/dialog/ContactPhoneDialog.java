/*
 * Shows a bottom-anchored contact popup with a call row, a message row and a cancel label, dims
 * the host activity while the popup is open, and forwards row taps to a ContactListener. showPop
 * inflates the layout, fills optional labels and icons, and shows the popup. It then registers one
 * shared click listener on all three views through the tracking aspect; each closure class ends by
 * calling setOnClickListener. closePopupWindow dismisses the popup and clears pop, and the dismiss
 * listener restores the activity's opacity. The static initializer builds the join-point static
 * parts that both methods pass to the aspect.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ContactPhoneDialog {
    /**
     * Current popup. It is null before showPop and after closePopupWindow, and each showPop call
     * replaces it with a new instance.
     */
    private PopupWindow pop;
    private ContactListener mContactListener;
    /**
     * Optional row labels. If a label is empty or null, the layout's own text and icon for that
     * row stay in place.
     */
    private String callName = "";
    private String msgName = "";

    /**
     * Supplies custom labels, which also switch the row icons to the rider phone and message
     * drawables.
     */
    public ContactPhoneDialog(String callName,String msgName) {
        this.callName = callName;
        this.msgName = msgName;
    }

    /**
     * Keeps both labels empty, so the layout's default texts and icons are shown.
     */
    public ContactPhoneDialog() {
    }

    /**
     * Needs a live activity, because it reads and writes the activity window's attributes and uses
     * its decor view as the anchor.
     */
    public void showPop(final Activity context) {
        try {
            View view = View.inflate(context, R.layout.contact_phone_dialog, null);
            final LinearLayout lin_msg = (LinearLayout) view.findViewById(R.id.lin_msg);
            final LinearLayout lin_call = (LinearLayout) view.findViewById(R.id.lin_call);
            final TextView tv_call = (TextView) view.findViewById(R.id.tv_call);
            final TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            final ImageView iv_call = (ImageView) view.findViewById(R.id.iv_call);
            final ImageView iv_msg = (ImageView) view.findViewById(R.id.iv_msg);
            // TextUtils.isEmpty treats null as empty as well, so a null label also leaves the
            // defaults untouched.
            if(!TextUtils.isEmpty(callName)){
                tv_call.setText(callName);
                iv_call.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rider_phone));
            }
            if(!TextUtils.isEmpty(msgName)){
                tv_msg.setText(msgName);
                iv_msg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rider_msg));
            }


            // Spans the full screen width, with the height fitted to the inflated content.
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            /**
             * 使popWindow为空时候，可以点击外面区域pop,pop就可以消失
             */
            pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // An outside touch closes the popup, and focusable lets it receive key events such as
            // back. Both paths end in the dismiss listener.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            // Dims the whole activity to half opacity. The dismiss listener sets alpha back to 1
            // however the popup closes.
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
            // The join point records the popup as target and the four showAtLocation arguments,
            // with the ints boxed. This lets the aspect's popupWindowShow hook see the same values
            // the real call receives just after it.
            JoinPoint showJoinPoint = Factory.makeJP(showPopupSJP, this, popupWindow, new Object[]{decorView,
                    Conversions.intObject(Gravity.BOTTOM), Conversions.intObject(0), Conversions.intObject(0)});
            AopAspect.aspectOf().popupWindowShow(showJoinPoint);
            // Anchored to the bottom of the decor view with zero x and y offsets.
            popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);

            // One listener serves all three views. The message and call rows notify
            // mContactListener if it is set; any other id, such as cancel, matches no case. Every
            // tap ends in closePopupWindow.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.lin_msg:
                            if (mContactListener != null){
                                mContactListener.onMessageClick();
                            }
                            break;
                        case R.id.lin_call:
                            if (mContactListener != null){
                                mContactListener.onCallClick();
                            }
                            break;
                    }
                    closePopupWindow();
                }
            };
            // Each registration goes through setOnClickListenerAround. The closure carries the
            // arguments so that proceeding from the advice reaches the static setter, which makes
            // the actual setOnClickListener call.
            JoinPoint callJoinPoint = Factory.makeJP(setCallClickSJP, this, lin_call, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new ContactPhoneDialog$AjcClosure1(
                    new Object[]{this, lin_call, listener, callJoinPoint}).linkClosureAndJoinPoint(4112), listener);
            JoinPoint msgJoinPoint = Factory.makeJP(setMsgClickSJP, this, lin_msg, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new ContactPhoneDialog$AjcClosure3(
                    new Object[]{this, lin_msg, listener, msgJoinPoint}).linkClosureAndJoinPoint(4112), listener);
            JoinPoint cancelJoinPoint = Factory.makeJP(setCancelClickSJP, this, tv_cancel, listener);
            AopAspect.aspectOf().setOnClickListenerAround(new ContactPhoneDialog$AjcClosure5(
                    new Object[]{this, tv_cancel, listener, cancelJoinPoint}).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // rethrow lets any throwable from the aspect calls pass out unchanged without a throws
            // clause.
            throw rethrow(throwable);
        }
    }
    /**
     * Called from the closures' run methods. Only the view and the listener take part in the call.
     */
    static final void setCallClickListener(ContactPhoneDialog dialog, LinearLayout lin_call,
            View.OnClickListener listener, JoinPoint joinPoint) {
        lin_call.setOnClickListener(listener);
    }
    static final void setMsgClickListener(ContactPhoneDialog dialog, LinearLayout lin_msg,
            View.OnClickListener listener, JoinPoint joinPoint) {
        lin_msg.setOnClickListener(listener);
    }

    static final void setCancelClickListener(ContactPhoneDialog dialog, TextView tv_cancel,
            View.OnClickListener listener, JoinPoint joinPoint) {
        tv_cancel.setOnClickListener(listener);
    }

    static {
        // Builds, once per class load, the static descriptions of the intercepted calls
        // (showAtLocation, the three setOnClickListener calls and dismiss). Factory.makeJP later
        // pairs them with runtime arguments.
        Factory factory = new Factory("ContactPhoneDialog.java", com.dorrovik.mall.ui.dialog.ContactPhoneDialog.class);
        showPopupSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 70);
        setCallClickSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 96);
        setMsgClickSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 97);
        setCancelClickSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 98);
        dismissSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "android.widget.PopupWindow", "", "", "", "void"), 103);
}
    //关闭 弹窗事件
    public void closePopupWindow() {
        try {
            // Guarded so that a repeat call, or a call after an outside tap already closed the
            // popup, does nothing. Nulling pop afterwards makes every later call skip this block.
            if (pop != null && pop.isShowing()) {
                PopupWindow popupWindow = pop;
                JoinPoint joinPoint = Factory.makeJP(dismissSJP, this, popupWindow);
                // The aspect is notified before the real dismiss runs.
                AopAspect.aspectOf().popupWindowDismiss(joinPoint);
                popupWindow.dismiss();
                pop = null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ContactListener getContactListener() {
        return mContactListener;
    }

    public void setContactListener(
            ContactListener contactListener) {
        this.mContactListener = contactListener;
    }

    /**
     * Casts to an inferred unchecked type, so checked or unchecked throwables are thrown as they
     * are. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the row taps. The popup closes after either callback returns.
     */
    public interface ContactListener {
        void onCallClick();
        void onMessageClick();
    }

    /**
     * Assigned once in the static initializer and read by showPop and closePopupWindow.
     */
    private static JoinPoint.StaticPart showPopupSJP;
    private static JoinPoint.StaticPart setCallClickSJP;
    private static JoinPoint.StaticPart setMsgClickSJP;
    private static JoinPoint.StaticPart setCancelClickSJP;
    private static JoinPoint.StaticPart dismissSJP;
}
