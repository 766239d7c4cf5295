package com.hyphenate.easeui.ui;

import android.content.Context;

/**
 * Entry point of the web page screen under the easeui package; the screen itself is
 * com.hyphenate.easeim.WebViewActivity.
 */
public final class WebViewActivity {
    private WebViewActivity() {
    }

    public static void startActivity(Context context) {
        com.hyphenate.easeim.WebViewActivity.startActivity(context);
    }

    public static void startActivity(Context context, String url) {
        com.hyphenate.easeim.WebViewActivity.startActivity(context, url);
    }

    public static void startActivity(Context context, String url, String title) {
        com.hyphenate.easeim.WebViewActivity.startActivity(context, url, title);
    }
}
