/*
 * Non-cancelable hint dialog with an optional title, HTML content, two close controls (an icon and
 * a text), and a confirm button. One onClick dispatches on view id, using the same ids listed in
 * @OnClick. Confirm calls the inherited okClickListener before dismissing. Each of the three
 * dismiss paths has its own static join point, and dialogDismissAfter is reported in a finally
 * block so the aspect hears of every dismiss attempt.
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

public class ConfirmGroupOrderHintDialog extends CommonDialog {
    /**
     * Three separate static parts let the tracking aspect tell whether the icon, the close text or
     * confirm dismissed the dialog.
     */
    private static final JoinPoint.StaticPart closeIconDismissPoint;
    private static final JoinPoint.StaticPart closeTextDismissPoint;
    private static final JoinPoint.StaticPart confirmDismissPoint;

    // Join point descriptions used by the tracking aspect
    static {
        Factory factory = new Factory("ConfirmGroupOrderHintDialog.java", ConfirmGroupOrderHintDialog.class);
        closeIconDismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderHintDialog",
                        "", "", "", "void"), 60);
        closeTextDismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderHintDialog",
                        "", "", "", "void"), 63);
        confirmDismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.ConfirmGroupOrderHintDialog",
                        "", "", "", "void"), 69);
    }

    public ConfirmGroupOrderHintDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Turns off back-press and outside-touch dismissal, so only the three controls close the
        // dialog.
        setCancelable(false);
    }

    /**
     * Skips any null or empty argument, keeping the view's existing text. Content goes through
     * Html.fromHtml, so tags render as styles. findViewById needs the layout to be set first.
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
    @OnClick({R.id.iv_close,R.id.tv_1,R.id.tv_close})
    public void onClick(View v){
        try {
            switch (v.getId()) {
                case R.id.iv_close: {
                    JoinPoint point = Factory.makeJP(closeIconDismissPoint, this, this);
                    try {
                        // Reporting in finally means the aspect is notified even when dismiss
                        // throws. The throwable then propagates through rethrow.
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                // Behaves like the close icon but is reported with its own join point, so the two
                // can be told apart.
                case R.id.tv_close: {
                    JoinPoint point = Factory.makeJP(closeTextDismissPoint, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(point);
                    }
                    break;
                }
                case R.id.tv_1: {
                    // Runs the callback while the dialog is still showing. With no listener set,
                    // confirm only closes the dialog.
                    if (okClickListener != null) {
                        okClickListener.onClick(v);
                    }
                    JoinPoint point = Factory.makeJP(confirmDismissPoint, this, this);
                    try {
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
        // tv_close is handled in onClick but is not returned by either hook. The cancel hook
        // reports only the icon.
        return R.id.iv_close;
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_1;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Any Throwable leaves onClick as-is, with no wrapping and no throws clause.
        throw (T) thrown;
    }
}
