/*
 * Shows a full-screen popup with two payment rows. setDatas enables the rows whose codes are
 * available and marks the current one, and a tap on a row reports that row's code to
 * OnSelectPayTypeListener before the popup dismisses. The constructor inflates the layout, then
 * routes each setOnClickListener call through AopAspect's around advice, handing it a closure that
 * does the real registration through the matching static Impl method. Both rows start
 * non-clickable, so setDatas must run after construction for either row to respond. Cancel and
 * background taps dismiss without notifying the listener, and each dismiss in onClick is first
 * announced to AopAspect with its own join point.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectPayTypeDialog extends PopupWindow implements View.OnClickListener {

    private FragmentActivity mActivity;
    private LinearLayout ll_type_wx, ll_type_offline;
    private TextView tv_type_wx, tv_type_offline, tv_type_wx_hint, tv_type_offline_hint;
    private ImageView iv_type_wx, iv_type_offline;
    private OnSelectPayTypeListener listener;

    /**
     * Codes looked for by substring inside the strings given to setDatas, and the values passed
     * back through OnSelectPayTypeListener.onSelect.
     */
    public static final String PAY_TYPE_WX = "3";
    public static final String PAY_TYPE_OFFLINE = "4";

    // Join point descriptions reported to the tracking aspect
    private static JoinPoint.StaticPart cancelClickPart = null;
    private static JoinPoint.StaticPart backgroundClickPart = null;
    private static JoinPoint.StaticPart wxClickPart = null;
    private static JoinPoint.StaticPart offlineClickPart = null;
    private static JoinPoint.StaticPart cancelDismissPart = null;
    private static JoinPoint.StaticPart wxDismissPart = null;
    private static JoinPoint.StaticPart offlineDismissPart = null;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so all seven parts exist before any constructor or click
     * uses them. Each pairs the kind "method-call" with the signature of the intercepted call. The
     * three dismiss parts share one signature and are separate objects that differ only in their
     * last argument, so each call site passes its own part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SelectPayTypeDialog.java", SelectPayTypeDialog.class);
        cancelClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 75);
        backgroundClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 76);
        wxClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 77);
        offlineClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 78);
        cancelDismissPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.SelectPayTypeDialog", "", "",
                        "", "void"), 122);
        wxDismissPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.SelectPayTypeDialog", "", "",
                        "", "void"), 132);
        offlineDismissPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.SelectPayTypeDialog", "", "",
                        "", "void"), 142);
    }

    public SelectPayTypeDialog(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // On Lollipop and later, sets PopupWindow's private mLayoutInScreen to true by reflection.
        // If the field is missing or inaccessible, the stack trace is printed and construction
        // continues with the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pay_type, null, false);
        ll_type_wx = contentView.findViewById(R.id.ll_type_wx);
        ll_type_offline = contentView.findViewById(R.id.ll_type_offline);
        tv_type_wx = contentView.findViewById(R.id.tv_type_wx);
        tv_type_offline = contentView.findViewById(R.id.tv_type_offline);
        tv_type_wx_hint = contentView.findViewById(R.id.tv_type_wx_hint);
        tv_type_offline_hint = contentView.findViewById(R.id.tv_type_offline_hint);
        iv_type_wx = contentView.findViewById(R.id.iv_type_wx);
        iv_type_offline = contentView.findViewById(R.id.iv_type_offline);
        // Click listeners are set through the tracking aspect; 4112 are the closure's link flags
        try {
            View cancelView = contentView.findViewById(R.id.iv_cancel);
            JoinPoint cancelPoint = Factory.makeJP(cancelClickPart, this, cancelView, this);
            AopAspect.aspectOf().setOnClickListenerAround(new SelectPayTypeDialogCancelClosure(
                    new Object[]{this, cancelView, this, cancelPoint}).linkClosureAndJoinPoint(4112), this);
            View backgroundView = contentView.findViewById(R.id.v_background);
            JoinPoint backgroundPoint = Factory.makeJP(backgroundClickPart, this, backgroundView, this);
            AopAspect.aspectOf().setOnClickListenerAround(new SelectPayTypeDialogBackgroundClosure(
                    new Object[]{this, backgroundView, this, backgroundPoint}).linkClosureAndJoinPoint(4112), this);
            JoinPoint wxPoint = Factory.makeJP(wxClickPart, this, ll_type_wx, this);
            AopAspect.aspectOf().setOnClickListenerAround(new SelectPayTypeDialogWxClosure(
                    new Object[]{this, ll_type_wx, this, wxPoint}).linkClosureAndJoinPoint(4112), this);
            JoinPoint offlinePoint = Factory.makeJP(offlineClickPart, this, ll_type_offline, this);
            AopAspect.aspectOf().setOnClickListenerAround(new SelectPayTypeDialogOfflineClosure(
                    new Object[]{this, ll_type_offline, this, offlinePoint}).linkClosureAndJoinPoint(4112), this);
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice, checked or not, up to the caller unchanged.
            throw rethrow(throwable);
        }
        // Must follow the registrations, because View.setOnClickListener makes a view clickable.
        // The rows stay inert until setDatas finds their codes.
        ll_type_wx.setClickable(false);
        ll_type_offline.setClickable(false);
        this.setContentView(contentView);
    }

    /**
     * Performs the actual registration when the cancel closure runs; the other three Impl methods
     * do the same for their own view.
     */
    static final void setOnClickListenerCancelImpl(SelectPayTypeDialog dialog, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListenerBackgroundImpl(SelectPayTypeDialog dialog, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListenerWxImpl(SelectPayTypeDialog dialog, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListenerOfflineImpl(SelectPayTypeDialog dialog, LinearLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    /**
     * 3微信支付 4线下支付
     *
     * @param payType          可用的支付方式
     * @param selectedPayTypes 当前选中的支付方式
     */
    public void setDatas(String payType, String selectedPayTypes) {
        // Matching uses String.contains, so "3,4" or "34" enables both rows, and a null payType
        // throws. A row is only ever switched on here, so a second call with fewer codes leaves an
        // earlier row clickable with its hint hidden.
        if (payType.contains(PAY_TYPE_WX)) {
            ll_type_wx.setClickable(true);
            iv_type_wx.setBackgroundResource(R.drawable.checkbox_pay_type);
            tv_type_wx_hint.setVisibility(View.GONE);
        }
        if (payType.contains(PAY_TYPE_OFFLINE)) {
            ll_type_offline.setClickable(true);
            iv_type_offline.setBackgroundResource(R.drawable.checkbox_pay_type);
            tv_type_offline_hint.setVisibility(View.GONE);
        }
        // Exactly one row ends up marked. "3" anywhere in selectedPayTypes picks wx; anything
        // else, including "", picks offline even when offline was not enabled. Example: payType
        // "3" with selected "" leaves offline marked but non-clickable.
        if (selectedPayTypes.contains(PAY_TYPE_WX)) {
            iv_type_wx.setSelected(true);
            iv_type_offline.setSelected(false);
            tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.color105));
            tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
        } else {
            iv_type_wx.setSelected(false);
            iv_type_offline.setSelected(true);
            tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
            tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.color105));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Cancel and background taps share one branch: the popup closes and the listener
                // is not called.
                case R.id.iv_cancel:
                case R.id.v_background:
                    AopAspect.aspectOf().popupWindowDismiss(Factory.makeJP(cancelDismissPart, this, this));
                    dismiss();
                    break;
                case R.id.ll_type_wx:
                    // The marks and colours change and the listener is called before dismiss, so
                    // the listener runs while the popup is still showing.
                    iv_type_wx.setSelected(true);
                    iv_type_offline.setSelected(false);
                    tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.color105));
                    tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
                    if (null != listener) {
                        listener.onSelect(PAY_TYPE_WX);
                    }
                    // Each dismiss is preceded by a call that gives AopAspect a join point built
                    // from this branch's own static part.
                    AopAspect.aspectOf().popupWindowDismiss(Factory.makeJP(wxDismissPart, this, this));
                    dismiss();
                    break;
                case R.id.ll_type_offline:
                    iv_type_wx.setSelected(false);
                    iv_type_offline.setSelected(true);
                    tv_type_wx.setTextColor(mActivity.getResources().getColor(R.color.black_111111));
                    tv_type_offline.setTextColor(mActivity.getResources().getColor(R.color.color105));
                    if (null != listener) {
                        listener.onSelect(PAY_TYPE_OFFLINE);
                    }
                    AopAspect.aspectOf().popupWindowDismiss(Factory.makeJP(offlineDismissPart, this, this));
                    dismiss();
                    break;
            }
        } catch (Throwable throwable) {
            // An exception thrown by the listener, the advice or dismiss propagates unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds one listener; a later call replaces it, and null stops notifications without affecting
     * dismissal.
     */
    public void setOnSelectPayTypeListener(OnSelectPayTypeListener listener) {
        this.listener = listener;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw rethrow(t) and pass
        // the compiler's flow check. The cast is unchecked at runtime, so the method always throws
        // and never returns.
        throw (T) thrown;
    }

    /**
     * Receives PAY_TYPE_WX or PAY_TYPE_OFFLINE when a row is tapped, before the popup dismisses.
     */
    public interface OnSelectPayTypeListener {
        void onSelect(String payType);
    }
}
