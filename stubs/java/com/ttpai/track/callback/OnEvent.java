/*
 * Stand-in for the ttpai "Track" library (com.ttpai.track.callback, not served by the registry).
 * Callback of a Track path subscription.
 */
package com.ttpai.track.callback;

/** Called when the subscribed page path is walked. */
public interface OnEvent {
    void onEvent();
}
