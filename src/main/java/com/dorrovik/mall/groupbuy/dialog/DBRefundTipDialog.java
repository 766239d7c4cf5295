/*
 * Shows a refund confirmation dialog that cannot be cancelled. setData must be called once the
 * dialog's layout exists: it fills the title and body from string resources and wires the cancel
 * and refund views. Cancel dismisses the dialog and then reports the dismissal to
 * AopAspect.dialogDismissAfter. Refund calls the RefudnClick callback that the caller supplies
 * through setRefudnClick. Both listeners are attached through AopAspect.setOnClickListenerAround,
 * whose closures AjcClosure1 and AjcClosure3 call aroundBody0 and aroundBody2.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DBRefundTipDialog extends CommonDialog {
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    /**
     * The context is kept only for the resource string lookups in setData.
     */
    private Context context;

    static {
        initJoinPoints();
    }

    /**
     * Both static parts describe TextView.setOnClickListener calls. The static initializer builds
     * them before setData can use them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DBRefundTipDialog.java", DBRefundTipDialog.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 52);
        staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 58);
    }

    public RefudnClick getRefudnClick() {
        return refudnClick;
    }
    public void setRefudnClick(RefudnClick refudnClick) {
        this.refudnClick = refudnClick;
    }

    /**
     * The refund listener reads this field at click time, so it must be non-null by the time the
     * refund view is clicked, even if it is set after setData.
     */
    private RefudnClick refudnClick;
    public DBRefundTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The back key and outside touches do not close the dialog, so only the cancel view or the
        // caller can dismiss it.
        setCancelable(false);
        this.context = context;
    }

    @Override
    protected int getOkViewId() {
        // Neither button is given to CommonDialog by id here; setData wires both of them itself.
        return 0;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }

    public  void setData(){
        try {
            // The lookups need the layout to be set. A missing view makes the following setText
            // throw, and the catch block rethrows that error unchanged.
            TextView tvTitle = findViewById(R.id.tv_title);
            TextView tvContent = findViewById(R.id.tv_content);

            tvTitle.setText(context.getResources().getString(R.string.confirm_refund));
            tvContent.setText(context.getResources().getString(R.string.confirm_cancel_tip));

            TextView tvCancel = findViewById(R.id.tv_cancel);
            TextView tvRefund = findViewById(R.id.tv_refund);
            View.OnClickListener cancelListener = new View.OnClickListener() {
                // The static part for the dismiss call is built once for each cancel listener
                // instance and reused on every click.
                private final JoinPoint.StaticPart dismissPart = new Factory("DBRefundTipDialog.java", getClass())
                        .makeSJP("method-call", new Factory("DBRefundTipDialog.java", getClass())
                                .makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.DBRefundTipDialog", "", "", "", "void"), 55);

                @Override
                public void onClick(View view) {
                    try {
                        DBRefundTipDialog dialog = DBRefundTipDialog.this;
                        JoinPoint joinPoint = Factory.makeJP(dismissPart, this, dialog);
                        // The finally block makes dialogDismissAfter run even if dismiss throws,
                        // and the throwable then leaves through rethrow.
                        try {
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            };
            JoinPoint joinPoint = Factory.makeJP(staticPart0, this, tvCancel, cancelListener);
            Object[] state = {this, tvCancel, cancelListener, joinPoint};
            // The cancel listener goes through AjcClosure1, which calls aroundBody0 to perform the
            // real setOnClickListener on tvCancel.
            AopAspect.aspectOf().setOnClickListenerAround(new DBRefundTipDialog$AjcClosure1(state).linkClosureAndJoinPoint(4112), cancelListener);
            View.OnClickListener refundListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The refund click does not dismiss the dialog; closing it is left to the
                    // callback or the caller.
                    refudnClick.onclick();
                }
            };
            JoinPoint refundPoint = Factory.makeJP(staticPart1, this, tvRefund, refundListener);
            Object[] refundState = {this, tvRefund, refundListener, refundPoint};
            // The refund listener goes through AjcClosure3, which calls aroundBody2 to perform the
            // real setOnClickListener on tvRefund.
            AopAspect.aspectOf().setOnClickListenerAround(new DBRefundTipDialog$AjcClosure3(refundState).linkClosureAndJoinPoint(4112), refundListener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(DBRefundTipDialog dialog, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(DBRefundTipDialog dialog, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The dialog's owner implements this callback to act when the refund view is clicked.
     */
    public interface RefudnClick{
        void onclick();
    }
}
