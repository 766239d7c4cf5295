/*
 * Renders an HTML string, passed in its start intent, inside a WebView under a toolbar with a
 * fixed title and status bar colour. startActivity packs the text into the "richText" extra and
 * reports launches from an Application context to the tracking aspect. initView finds the views,
 * and initData then reads the extra back, configures the WebView and loads the markup.
 */
package com.dorrovik.android.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.utils.Logger;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RichTextActivity extends CustomToolBarActivity {
    /**
     * Join point for the Context.startActivity call, handed to the aspect only for Application
     * contexts.
     */
    private static final JoinPoint.StaticPart START_ACTIVITY_JOIN_POINT;
    private TextView tv_richText;
    private WebView webView;

    // Join point reported to the tracking aspect when started from an Application context
    static {
        Factory factory = new Factory("RichTextActivity.java", RichTextActivity.class);
        START_ACTIVITY_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 24);
    }

    public static void startActivity(Context context,
                                     String richText){
        try {
            Intent intent = new Intent(context, RichTextActivity.class);
            // The extra key must match the one initData reads.
            intent.putExtra("richText", richText);
            // Only launches from an Application context are reported, and before the start
            // happens.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(
                        Factory.makeJP(START_ACTIVITY_JOIN_POINT, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Rethrows unchanged; see sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getStatusColor() {
        return R.color.color_FFCF00;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void initView() {
        setTitle(R.string.come_come);
        tv_richText = findViewById(R.id.tv_richText);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initData() {
        String richText = getIntent().getStringExtra("richText");
        // Logs the whole markup through longLog.
        Logger.longLog("aa",richText);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javaScript脚本
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);// 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is the platform's always-allow mixed content mode, so resources load over plain
            // HTTP from a secure page; the method exists only from Lollipop, hence the check.
            webSettings.setMixedContentMode( 0);
        }
        // With a null base URL, relative links in the markup have no base to resolve against.
        webView.loadDataWithBaseURL(null,richText,"text/html","UTF-8",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Same unchecked rethrow helper as in LoadingView.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
