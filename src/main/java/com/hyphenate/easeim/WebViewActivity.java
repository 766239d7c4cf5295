/*
 * Opens a URL in a screen built in code. The startActivity overloads put the url and title into
 * the intent. onCreate stacks a title bar, a 2 dp progress bar and a WebKit view that fills the
 * rest. A WebChromeClient keeps the bar, and the title when none was passed, in step with the
 * page. onBackPressed and onDestroy share the webView field, which onDestroy clears.
 */
package com.hyphenate.easeim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.hyphenate.easeim.section.base.BaseActivity;
import com.hyphenate.easeim.web.WebKit;

/**
 * Shows a web page under a title bar with a thin loading bar. Without a given title the page's own
 * title is shown. Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private WebKit webView;

    /**
     * Without a URL the screen shows an empty page, since onCreate loads only a non-empty url.
     */
    public static void startActivity(Context context) {
        startActivity(context, null, "");
    }

    public static void startActivity(Context context, String url) {
        startActivity(context, url, "");
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleBar(title == null ? "" : title));
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        // The bar height is 2 dp in pixels: at density 3.0 it is 6 px.
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density)));
        webView = new WebKit(this);
        // Zero height with weight 1 gives the web view all the height left under the title bar and
        // progress bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setFitSystemForTheme(true, R.color.white);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // At 100 the bar is hidden; a later load that reports lower progress shows it
                // again.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A passed title wins: only an empty or missing title lets the page's own title
                // fill the title view.
                if (TextUtils.isEmpty(title) && mTitleView != null) {
                    mTitleView.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is taken out of its layout before destroy, and the field is then nulled so
            // onBackPressed's check skips it.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
