/*
 * Non-cancelable notice dialog that loads a notice's page into a transparent CornersWebView.
 * onClick closes it on the close icon, and it also closes whenever any value is posted on the
 * LiveDataBus channel named closeDialog. setData must run before clicks, because it stores the
 * notice, finds iv_select and creates the close observer. show and dismiss then add and remove
 * that same observer, so a dismissed dialog stops reacting. Each dismissal path reports its own
 * join point to AopAspect after dismiss, and the close icon can first send a click report for the
 * notice.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.web.CornersWebView;
import com.hyphenate.easeui.http.HttpMethods;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.net.ZSubscriber;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class H5NoticeDialog extends CommonDialog {
    /**
     * Both static parts use the same dismiss signature: this one serves dismissMyDialog and the
     * next one serves the close icon in onClick.
     */
    private static JoinPoint.StaticPart dismissMyDialogPoint = null;
    private static JoinPoint.StaticPart closeClickPoint = null;
    private NoticePush mNoticePush;                         //公告信息
    private Observer<String> mCloseObserver;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("H5NoticeDialog.java", H5NoticeDialog.class);
        dismissMyDialogPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"),
                130);
        closeClickPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"),
                154);
    }

    public H5NoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
    }

    public void setData(NoticePush noticePush) {
        mNoticePush = noticePush;
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        // The close icon shows only for operateType 1. Any other value hides it with INVISIBLE,
        // which keeps its layout space.
        if (noticePush.getOperateType() == 1) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
        }
        CornersWebView webView = (CornersWebView) findViewById(R.id.webView);
        // Color 0 is fully transparent, and the background drawable's alpha is zeroed too, so the
        // page is drawn without an opaque WebView backdrop.
        webView.setBackgroundColor(0); //设置WebView背景透明
        webView.getBackground().setAlpha(0);
        // The client's callbacks defer to the WebViewClient defaults, which cancel the load on an
        // SSL error.
        webView.setWebViewClient(new H5NoticeWebViewClient(this));
        webView.loadUrl(noticePush.getJumpContent1());
        ConstraintLayout constraintlayout = findViewById(R.id.constraintlayout);
        // remindType 0 shows the constraint layout; any other value removes it from layout with
        // GONE.
        if (noticePush.getRemindType() == 0) {
            constraintlayout.setVisibility(View.VISIBLE);
        } else {
            constraintlayout.setVisibility(View.GONE);
        }
        //关闭弹窗
        if (mCloseObserver == null) {
            mCloseObserver = new Observer<String>() {
                @Override
                public void onChanged(String string) {
                    // The posted string is ignored; any value on the channel closes the dialog.
                    dismissMyDialog();
                }
            };
        }
        LiveDataBus.get().with("closeDialog", String.class).observeForever(mCloseObserver);

    }


    /**
     * Assigned by setData and read by onClick, where its selected state acts as the tick that
     * decides the close-time report.
     */
    ImageView iv_select;

    @Override
    @OnClick({R.id.iv_close, R.id.iv_select})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Reports only when a notice is set and the tick is on. The dialog dismisses
                    // right after the request is issued, whatever its outcome, and the callbacks
                    // only log.
                    if (mNoticePush != null && iv_select.isSelected()) {
                        HttpMethods.getInstance().clickNoticePushButton(mNoticePush.getId(), 1, 0, new ZSubscriber<Object>() {
                            @Override
                            public void accept(Object o) throws Throwable {
                                Log.i("TAG", "accept:==========请求成功============");
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.i("TAG", "onError: ========请求失败==========" + e);
                            }
                        });
                    }
                    JoinPoint joinPoint = Factory.makeJP(closeClickPoint, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                    }
                    break;
                case R.id.iv_select:
                    // Flips the selected state, so two taps return it to unselected.
                    iv_select.setSelected(!iv_select.isSelected());
                    break;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected int getCancelViewId() {
        // Declares the close icon as the cancel view to the CommonDialog base.
        return R.id.iv_close;
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }

    @Override
    public void show() {
        // Re-registering after super.show makes a dialog shown again after dismiss listen to
        // closeDialog again. Nothing is registered if setData has not yet created the observer.
        super.show();
        if (mCloseObserver != null) {
            LiveDataBus.get().with("closeDialog", String.class).observeForever(mCloseObserver);
        }
    }

    @Override
    public void dismiss() {
        // The observer is removed before super.dismiss, so later closeDialog values do not reach
        // dismissMyDialog on a closed dialog.
        if (mCloseObserver != null) {
            LiveDataBus.get().with("closeDialog", String.class).removeObserver(mCloseObserver);
        }
        super.dismiss();
    }

    private void dismissMyDialog() {
        try {
            // Follows the same pattern as the close icon: the finally hands the join point to
            // AopAspect even if dismiss throws.
            JoinPoint joinPoint = Factory.makeJP(dismissMyDialogPoint, this, this);
            try {
                dismiss();
            } finally {
                AopAspect.aspectOf().dialogDismissAfter(joinPoint);
            }
        } catch (Throwable t) {
            // The erased cast in sneakyThrow lets checked throwables leave unwrapped, and the
            // leading throw ends the block for the compiler.
            throw sneakyThrow(t);
        }

    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
