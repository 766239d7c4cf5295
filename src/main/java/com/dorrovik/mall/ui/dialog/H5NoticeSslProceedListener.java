/*
 * Dialog button listener that lets a WebView load continue past an SSL error on behalf of
 * H5NoticeWebViewClient and reports the click to AopAspect. The static part describing this
 * onClick is built once at class load. Each click combines it with the dialog and the boxed button
 * index into a JoinPoint before the handler proceeds.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class H5NoticeSslProceedListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    /**
     * Stored alongside the handler it was built for; onClick reads only the handler.
     */
    final H5NoticeWebViewClient webViewClient;
    final SslErrorHandler handler;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("H5NoticeDialog.java", H5NoticeSslProceedListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dorrovik.mall.ui.dialog.H5NoticeDialog$1$1",
                "android.content.DialogInterface:int", "dialog:which", "", "void"), 87);
    }

    H5NoticeSslProceedListener(H5NoticeWebViewClient webViewClient, SslErrorHandler handler) {
        this.webViewClient = webViewClient;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Conversions.intObject boxes which, so it fits the join point's Object arguments.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, dialog, Conversions.intObject(which));
            try {
                // Proceeding continues loading the page despite the SSL error. The click report in
                // the finally runs whether or not proceed throws.
                handler.proceed();
            } finally {
                AopAspect.aspectOf().dialogButtonClick(joinPoint);
            }
        } catch (Throwable t) {
            // The erased cast in sneakyThrow lets checked throwables pass through unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
