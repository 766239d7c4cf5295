/*
 * Shows a non-cancelable tip dialog with a fixed title from resources and caller-supplied content,
 * and a cancel text that closes it. Attaching the click listener and dismissing both go through
 * AopAspect: setData packs the call arguments into CancelFailTipDialog$AjcClosure1, and the
 * aspect's setOnClickListenerAround decides whether to invoke it. The closure then calls
 * setOnClickListenerImpl, which does the plain setOnClickListener. After every dismiss,
 * dialogDismissAfter is reported in a finally block.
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

public class CancelFailTipDialog extends CommonDialog {
    /**
     * Static description of the setOnClickListener call on a TextView. It is built once in the
     * static block and combined with runtime values on each setData call.
     */
    private static final JoinPoint.StaticPart setClickListenerPoint;

    /**
     * Kept only to resolve the title string resource in setData.
     */
    private Context context;

    // Join point descriptions used by the tracking aspect
    static {
        Factory factory = new Factory("CancelFailTipDialog.java", CancelFailTipDialog.class);
        setClickListenerPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 42);
    }

    public CancelFailTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Back presses and outside touches cannot close the dialog, so the cancel text is the only
        // exit wired here.
        setCancelable(false);
        this.context = context;
    }

    /**
     * Needs the dialog's layout to be in place first, since all three TextViews are looked up by
     * id. If one is missing, the resulting exception is rethrown unchanged. Each call creates a
     * new listener and routes it through the aspect again.
     */
    public void setData(String content) {
        try {
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_content = findViewById(R.id.tv_content);

            tv_title.setText(context.getResources().getString(R.string.coupon_cancel_fail));
            tv_content.setText(content);

            TextView cancelView = findViewById(R.id.tv_cancel);
            View.OnClickListener listener = new View.OnClickListener() {
                // The static part is built per listener instance from the anonymous class itself,
                // so the dismiss join point records the listener as its source.
                private final JoinPoint.StaticPart dismissPoint = makeDismissPoint(getClass());

                @Override
                public void onClick(View v) {
                    try {
                        CancelFailTipDialog dialog = CancelFailTipDialog.this;
                        JoinPoint point = Factory.makeJP(dismissPoint, this, dialog);
                        try {
                            // dialogDismissAfter sits in finally, so the aspect is told about the
                            // dismiss even if dismiss throws. The throwable then still reaches
                            // rethrow.
                            dialog.dismiss();
                        } finally {
                            AopAspect.aspectOf().dialogDismissAfter(point);
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            };
            // setOnClickListener is routed through the tracking aspect
            JoinPoint point = Factory.makeJP(setClickListenerPoint, this, cancelView, listener);
            // This order must match the casts in CancelFailTipDialog$AjcClosure1.run, or the
            // closure fails with a ClassCastException.
            Object[] state = {this, cancelView, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new CancelFailTipDialog$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the dismiss call description against the given class. It is called from the
     * listener's field initializer with the anonymous listener class.
     */
    private static JoinPoint.StaticPart makeDismissPoint(Class<?> listenerClass) {
        Factory factory = new Factory("CancelFailTipDialog.java", listenerClass);
        return factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.CancelFailTipDialog",
                        "", "", "", "void"), 45);
    }

    /**
     * Target of the closure: the actual listener assignment. The dialog and join point arguments
     * come along only because the closure passes its whole captured state.
     */
    static final void setOnClickListenerImpl(CancelFailTipDialog dialog, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Both view-id hooks return 0, so no cancel or ok view id is offered to CommonDialog. Closing
     * is handled by the listener set in setData.
     */
    @Override
    protected int getCancelViewId() {
        return 0;
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables pass out without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
