/*
 * WebViewClient bound to an H5NoticeDialog. Its page finish, load error and SSL error callbacks
 * each defer to the WebViewClient defaults, and the default SSL handling cancels the load.
 * showDialogBody shows an AlertDialog and runs through H5NoticeWebViewClientShowClosure. The
 * static part describing AlertDialog.show is built when the class loads.
 */
package com.dorrovik.mall.ui.dialog;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class H5NoticeWebViewClient extends WebViewClient {
    final H5NoticeDialog dialog;

    H5NoticeWebViewClient(H5NoticeDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Takes the client and join point to match the closure's slot layout, but reads only
     * alertDialog.
     */
    static final void showDialogBody(H5NoticeWebViewClient client, AlertDialog alertDialog, JoinPoint joinPoint) {
        alertDialog.show();
    }

    static {
        initJoinPoints();
    }


    /**
     * Declared after the static block without an initializer, so the value set by initJoinPoints
     * is kept.
     */
    private static JoinPoint.StaticPart showPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("H5NoticeDialog.java", H5NoticeWebViewClient.class);
        showPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "android.app.AlertDialog", "", "", "", "void"), 99);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
