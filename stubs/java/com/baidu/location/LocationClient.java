/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which is not served and ships native
 * code. Only the members the app calls exist. There is no positioning here: a fix comes from the
 * System property "stub.location" ("lat,lng"), otherwise every request fails.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client. start() (when not already started) and requestLocation() each deliver one
 * result to the registered listeners on the main thread; with a scan span of 1000 ms or more,
 * start() keeps delivering at that interval until stop(). The result is read from the System
 * property "stub.location" = "lat,lng" (reported as a GPS fix, coordinates as given, no address);
 * without it, or when it cannot be parsed, the result is a failed fix of type
 * TypeCriteriaException (62).
 */
public class LocationClient {

    public static final String PROPERTY_LOCATION = "stub.location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver();
            int span = option.getScanSpan();
            if (span >= 1000) {
                handler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(repeat);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(repeat);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Asks for one more result. Returns 0 when a result will be delivered, 1 when the client is
     * not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(() -> {
            if (started) deliver();
        });
        return 0;
    }

    private void deliver() {
        BDLocation location = readLocation();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    private BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setCoorType(option.getCoorType());
        String value = System.getProperty(PROPERTY_LOCATION);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 2) {
                try {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    location.setLatitude(lat);
                    location.setLongitude(lng);
                    location.setLocType(BDLocation.TypeGpsLocation);
                    return location;
                } catch (NumberFormatException ignored) {
                    // falls through to a failed fix
                }
            }
        }
        location.setLocType(BDLocation.TypeCriteriaException);
        return location;
    }
}
