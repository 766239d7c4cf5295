package com.dorrovik.mall.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.SharedPreferencesUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the start-page (splash ad) image in the background so that the next launch can show it
 * without waiting. The image is scaled down to the screen and stored with
 * {@link SharedPreferencesUtils#putDrawable} under "start_splash_image"; only then is its URL
 * written to MMKV "start_splash", which tells SplashActivity that a stored image exists. A failed
 * download leaves both as they were.
 * <p>
 * Downloads run one at a time on a worker thread; the service stops itself when its work is done.
 */
public class SplashDownLoadService extends Service {

    private static final String TAG = "SplashDownLoadService";
    static final String EXTRA_URL = "splash_image_url";
    /** MMKV key of the URL of the stored image (empty: none). */
    static final String KEY_SPLASH_URL = "start_splash";
    /** SharedPreferencesUtils key of the stored image. */
    static final String KEY_SPLASH_IMAGE = "start_splash_image";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static OkHttpClient sClient;

    /**
     * Starts downloading the image at url. Nothing happens for an empty url. When the system does
     * not let the service start (app in the background), the download runs without it.
     */
    public static void startDownLoadSplashImage(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        final Context app = activity.getApplicationContext();
        Intent intent = new Intent(app, SplashDownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        try {
            app.startService(intent);
        } catch (RuntimeException e) {
            Logger.e(TAG, e);
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    download(app, url);
                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        final Context app = getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        download(app, url);
                    }
                } finally {
                    // Stops only when no later start is pending.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            stopSelf(startId);
                        }
                    });
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Fetches, scales and stores the image; true when it is stored (or was already). Runs on the
     * worker thread.
     */
    static boolean download(Context context, String url) {
        if (url.equals(MmkvUtil.getString(KEY_SPLASH_URL, ""))) {
            return true;
        }
        try {
            byte[] bytes = fetch(url);
            if (bytes == null) {
                return false;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Bitmap bitmap = decodeToFit(bytes, metrics.widthPixels, metrics.heightPixels);
            if (bitmap == null) {
                Logger.e(TAG + ": not an image %s", url);
                return false;
            }
            SharedPreferencesUtils.putDrawable(KEY_SPLASH_IMAGE, new BitmapDrawable(context.getResources(), bitmap));
            MmkvUtil.put(KEY_SPLASH_URL, url);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, e);
            return false;
        }
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * The body of a successful GET, or null.
     */
    private static byte[] fetch(String url) throws java.io.IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Logger.e(TAG + ": download failed %s %s", response.code(), url);
                return null;
            }
            return body.bytes();
        }
    }

    /**
     * Decodes bytes, halving the size while the image is still at least twice as large as the
     * screen in both directions, so a big picture does not fill memory and preferences.
     */
    static Bitmap decodeToFit(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
