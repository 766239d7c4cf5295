/*
 * Shows a non-cancelable tip dialog with a title, body text and two buttons whose taps are
 * forwarded to a GoToClick callback. setData sets the title from a string resource and the body
 * from its argument. It then registers, through the tracking aspect and the two closure classes, a
 * cancel listener that dismisses the dialog and calls cancle, and a refund listener that only
 * calls onclick. Both listeners call goToClick directly, so it has to be set before the user taps.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateOrderTipDialog extends CommonDialog {
    public GoToClick getGoToClick() {
        return goToClick;
    }

    public void setGoToClick(GoToClick goToClick) {
        this.goToClick = goToClick;
    }

    /**
     * Receives both button taps and is read at tap time, not at registration time.
     */
    private GoToClick goToClick;
    private Context context;
    public interface GoToClick {
        void cancle();
        void onclick();
    }

    public CreateOrderTipDialog(Context context, int theme) {
        super(context, theme);
        // The back key and outside touches cannot close it; within this class, only the cancel
        // listener dismisses it.
        setCancelable(false);
        // Kept for the string resource lookup in setData.
        this.context = context;
    }

    /**
     * The title is always overwritten with the fixed resource string, so setTitle must be called
     * after setData for a custom title to survive.
     */
    public void setData(String refundInfo) {
        try {
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_content = findViewById(R.id.tv_content);

            tv_title.setText(context.getResources().getString(R.string.baituo_over_5_title));
            tv_content.setText(refundInfo);

            final TextView tv_cancel = findViewById(R.id.tv_cancel);
            final TextView tv_refund = findViewById(R.id.tv_refund);
            View.OnClickListener cancelListener = new View.OnClickListener() {
                // Each listener instance builds its own factory and dismiss static part, which the
                // click handler below uses.
                private final Factory factory = new Factory("CreateOrderTipDialog.java", getClass());
                private final JoinPoint.StaticPart dismissSJP = factory.makeSJP("method-call",
                        factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.CreateOrderTipDialog",
                        "", "", "", "void"), 55);

                @Override
                public void onClick(View v) {
                    try {
                        CreateOrderTipDialog dialog = CreateOrderTipDialog.this;
                        JoinPoint dismissJoinPoint = Factory.makeJP(dismissSJP, this, dialog);
                        // Dismissal runs first, and dialogDismissAfter fires in finally even if
                        // dismiss throws. In that case the exception propagates and cancle is not
                        // called.
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(dismissJoinPoint);
                        }
                        goToClick.cancle();
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            };
            // Registered through the aspect's around hook; proceeding runs setCancelClickListener
            // through the closure.
            JoinPoint cancelJoinPoint = Factory.makeJP(setCancelClickSJP, this, tv_cancel, cancelListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderTipDialog$AjcClosure1(
                    new Object[]{this, tv_cancel, cancelListener, cancelJoinPoint}).linkClosureAndJoinPoint(4112),
                    cancelListener);
            // This listener does not dismiss the dialog; closing is left to the onclick callback.
            View.OnClickListener refundListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToClick.onclick();
                }
            };
            JoinPoint refundJoinPoint = Factory.makeJP(setRefundClickSJP, this, tv_refund, refundListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderTipDialog$AjcClosure3(
                    new Object[]{this, tv_refund, refundListener, refundJoinPoint}).linkClosureAndJoinPoint(4112),
                    refundListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Called from the closures' run methods. Only the button and the listener take part in the
     * call.
     */
    static final void setCancelClickListener(CreateOrderTipDialog dialog, TextView tv_cancel,
            View.OnClickListener listener, JoinPoint joinPoint) {
        tv_cancel.setOnClickListener(listener);
    }
    static final void setRefundClickListener(CreateOrderTipDialog dialog, TextView tv_refund,
            View.OnClickListener listener, JoinPoint joinPoint) {
        tv_refund.setOnClickListener(listener);
    }

    /**
     * Can override the title set by setData if it is called later.
     */
    public void setTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void setRefundText(String tv) {
        TextView re_cancel = findViewById(R.id.tv_refund);
        re_cancel.setText(tv);
    }
    public void setCancelText(String tv) {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setText(tv);
    }

    /**
     * Both overrides return 0, so the base class gets no ok or cancel view id; the buttons are
     * wired in setData instead.
     */
    @Override
    protected int getOkViewId() {
        return 0;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }

    /**
     * Throws any throwable unchanged without a throws clause; the return type only allows writing
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Builds the two setOnClickListener static parts once per class load. setData pairs them
        // with runtime arguments.
        Factory factory = new Factory("CreateOrderTipDialog.java", com.dorrovik.mall.ui.dialog.CreateOrderTipDialog.class);
        setCancelClickSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 52);
        setRefundClickSJP = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 59);
    }

    private static JoinPoint.StaticPart setCancelClickSJP;
    private static JoinPoint.StaticPart setRefundClickSJP;
}
