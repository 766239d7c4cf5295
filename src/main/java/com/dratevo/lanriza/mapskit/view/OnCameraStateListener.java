package com.dratevo.lanriza.mapskit.view;

/**
 * Told where the map centre is once the camera stops moving.
 */
public interface OnCameraStateListener {
    void onCameraIdle(double latitude, double longitude);
}
