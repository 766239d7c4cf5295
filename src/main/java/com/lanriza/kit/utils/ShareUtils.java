/*
 * Checks whether the WeChat or Line app is installed, and shares content through ShareSDK.
 * showSharePage looks up a ShareSDK platform by name and copies only the non-empty fields into
 * ShareParams. It then attaches a listener that just logs the outcome and starts the share; the
 * caller gets no result back. The one shared instance comes from getInstance and holds no
 * per-share state.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * Sharing through ShareSDK (WeChat, WeChat Moments, Line) and the WeChat app id used by the
 * WeChat SDK for login callbacks and WeChat Pay.
 */
public class ShareUtils {

    /** WeChat open-platform app id (placeholder: set the real id for release builds). */
    public final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String LINE_PACKAGE = "jp.naver.line.android";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to every thread.
     */
    private static volatile ShareUtils instance;

    private ShareUtils() {
    }

    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    public boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public boolean isLineAvilible(Context context) {
        return isInstalled(context, LINE_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra package details; the lookup throws NameNotFoundException
            // when the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares to platform (a ShareSDK platform NAME). Empty values are left out of the share
     * parameters; shareType is a Platform.SHARE_* constant. The result is logged.
     */
    public void showSharePage(final Context context, String platform, String title, String text, String imagePath,
                              String imageUrl, String url, int shareType) {
        Platform plat = ShareSDK.getPlatform(platform);
        // An unregistered platform name is logged, and the method returns without sharing.
        if (plat == null) {
            Logger.e("ShareUtils: unknown platform %s", platform);
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!TextUtils.isEmpty(title)) sp.setTitle(title);
        if (!TextUtils.isEmpty(text)) sp.setText(text);
        if (!TextUtils.isEmpty(imagePath)) sp.setImagePath(imagePath);
        if (!TextUtils.isEmpty(imageUrl)) sp.setImageUrl(imageUrl);
        if (!TextUtils.isEmpty(url)) sp.setUrl(url);
        // The share type is set even when every text field was empty.
        sp.setShareType(shareType);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Logger.d("share complete: %s", platform.getName());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.e("share failed", throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.d("share cancelled: %s", platform.getName());
            }
        });
        // Completion, error and cancel are reported only to the log, through the listener above.
        plat.share(sp);
    }
}
