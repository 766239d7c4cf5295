package com.dratevo.lanriza.mapskit.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dratevo.lanriza.mapskit.IPareLbs;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapsLogger;
import com.dratevo.lanriza.mapskit.MapsMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide device-location manager. start(Activity) asks for the location permission if
 * needed and starts the provider that matches the map choice of MapsMgr (Baidu when the spare
 * maps are in use, Google otherwise). The latest fix is kept as the current point; getLbsPoint
 * answers at once when one is known, otherwise when the next fix arrives.
 */
public class LbsMgr {

    /** Request code of the permission request made by start(Activity). */
    public static final int REQUEST_CODE_LOCATION = 0x1b5;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static class SingletonHolder {
        private static final LbsMgr INSTANCE = new LbsMgr();
    }

    public static LbsMgr get() {
        return SingletonHolder.INSTANCE;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<IPareLbs> mPending = new ArrayList<>();
    private LbsConfig mConfig;
    private ILbsProvider mProvider;
    private Context mContext;
    private volatile LbsPoint mCurrent;

    private LbsMgr() {
    }

    public LbsMgr setConfig(LbsConfig config) {
        this.mConfig = config;
        return this;
    }

    public LbsConfig getConfig() {
        if (mConfig == null) {
            mConfig = new LbsConfig(false);
        }
        return mConfig;
    }

    /**
     * Starts locating. Returns true when the permission is already granted and the provider is
     * running; false when the permission has been requested from the user, in which case the
     * activity must pass the answer to isPermissionsResult.
     */
    public boolean start(Activity activity) {
        mContext = activity.getApplicationContext();
        if (!hasPermission(activity)) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_LOCATION);
            return false;
        }
        startProvider();
        return true;
    }

    /**
     * Handles the answer to the request made by start(Activity). Returns true when the request
     * was ours (whatever the user chose); the provider is started when the permission was
     * granted.
     */
    public boolean isPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_LOCATION) {
            return false;
        }
        boolean granted = false;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    break;
                }
            }
        }
        if (granted) {
            startProvider();
        } else {
            MapsLogger.e("location permission denied");
        }
        return true;
    }

    /**
     * Delivers the current point to the listener, on the main thread. Without a known point the
     * listener waits for the next fix (and a provider is started if permission allows it).
     */
    public void getLbsPoint(IPareLbs listener) {
        if (listener == null) {
            return;
        }
        LbsPoint current = mCurrent;
        if (current != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.result(current);
            } else {
                mMainHandler.post(() -> listener.result(current));
            }
            return;
        }
        synchronized (mPending) {
            mPending.add(listener);
        }
        if (mProvider == null) {
            Context context = mContext != null ? mContext : mapsContext();
            if (context != null && hasPermission(context)) {
                mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                startProvider();
            }
        }
    }

    /** The last known point, or null before the first fix. */
    public LbsPoint getCurrent() {
        return mCurrent;
    }

    /** Stops the provider; the current point is kept. */
    public void stop() {
        if (mProvider != null) {
            mProvider.cancleLoop();
            mProvider.release();
            mProvider = null;
        }
    }

    /** Whether a fine or a coarse location grant exists. */
    public boolean hasPermission(Context context) {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private void startProvider() {
        stop();
        Context context = mContext != null ? mContext : mapsContext();
        if (context == null) {
            MapsLogger.e("LbsMgr: no context, cannot start");
            return;
        }
        ILbsProvider provider = useSpareMaps() ? new BaiduLbs() : new GoogleLbs();
        mProvider = provider;
        provider.init(context, getConfig(), this::onResult);
        provider.start();
    }

    /**
     * The map choice of MapsMgr. MapsMgr asks Play services while it is created and fails when
     * they cannot even be queried (e.g. no gms meta-data); that is the Baidu case too.
     */
    private static boolean useSpareMaps() {
        try {
            return MapsMgr.get().isUseSpareMaps();
        } catch (Throwable t) {
            MapsLogger.e("MapsMgr unavailable, using Baidu location: " + t);
            return true;
        }
    }

    private static Context mapsContext() {
        try {
            return MapsMgr.get().getContext();
        } catch (Throwable t) {
            return MapsMgr.getApplicationByReflection();
        }
    }

    private void onResult(LbsPoint point) {
        if (point == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> onResult(point));
            return;
        }
        mCurrent = point;
        List<IPareLbs> listeners;
        synchronized (mPending) {
            listeners = new ArrayList<>(mPending);
            mPending.clear();
        }
        for (IPareLbs l : listeners) {
            l.result(point);
        }
    }
}
