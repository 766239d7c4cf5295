/*
 * Non-cancelable confirmation dialog with an optional title and HTML content, a close icon, and a
 * confirm button. Both buttons are handled by one onClick, which
 * ConfirmGroupOrderDialog_ViewBinding attaches to iv_close and tv_1. Confirm first calls the
 * inherited okClickListener and then dismisses. Every dismiss is reported to
 * AopAspect.dialogDismissAfter inside a finally block, using one of two static join point
 * descriptions.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmGroupOrderDialog extends CommonDialog {
    /**
     * Separate static parts for the close-icon dismiss and the confirm dismiss, so the aspect can
     * tell which path closed the dialog.
     */
    private static final JoinPoint.StaticPart closeDismissPoint;
    private static final JoinPoint.StaticPart confirmDismissPoint;

    // Join point descriptions used by the tracking aspect
    static {
        Factory factory = new Factory("ConfirmGroupOrderDialog.java", ConfirmGroupOrderDialog.class);
        closeDismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderDialog", "",
                        "", "", "void"), 59);
        confirmDismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderDialog", "",
                        "", "", "void"), 65);
    }

    public ConfirmGroupOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Disables back-press and outside-touch dismissal, leaving the two buttons as the way out.
        setCancelable(false);
    }

    /**
     * A null or empty argument leaves the TextView's current text untouched instead of blanking
     * it. Content is parsed with Html.fromHtml, so markup such as <b> renders as styled text. The
     * layout must already be set so findViewById can resolve both views.
     */
    public void setData(String title, String content) {
        TextView titleText = findViewById(R.id.tv_title);
        TextView contentText = findViewById(R.id.tv_content);

        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentText.setText(Html.fromHtml(content));
        }
    }

    @Override
    @OnClick({R.id.iv_close,R.id.tv_1})
    public void onClick(View v){
        try {
            switch (v.getId()) {
                case R.id.iv_close: {
                    JoinPoint point = Factory.makeJP(closeDismissPoint, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }

                case R.id.tv_1: {
                    // The ok callback runs before dismiss, while the dialog is still showing. If
                    // no listener was set, confirm only closes the dialog.
                    if (okClickListener != null) {
                        okClickListener.onClick(v);
                    }
                    JoinPoint point = Factory.makeJP(confirmDismissPoint, this, this);
                    try {
                        // Wrapping dismiss in try/finally means dialogDismissAfter is reported
                        // even when dismiss throws. Any throwable, including one from the ok
                        // listener, is passed on by rethrow.
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    @Override
    protected int getCancelViewId() {
        // These ids match the views this class handles in onClick.
        return  R.id.iv_close;
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_1;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable, checked or not, leaves onClick unwrapped.
        throw (T) thrown;
    }
}
