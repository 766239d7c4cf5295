/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

/**
 * A marker animation. Nothing moves here: running it reports start, each repeat and the end to
 * the listener on the main thread, spaced by the duration.
 */
public abstract class Animation {

    public enum RepeatMode {
        RESTART,
        REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 500;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private int repeatCount;
    private AnimationListener listener;
    private int generation;

    public void setDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    public void setRepeatMode(RepeatMode mode) {
        this.repeatMode = mode;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = Math.max(0, count);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** Starts the timeline (called by Marker.startAnimation). */
    public void run() {
        final int gen = ++generation;
        final AnimationListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(() -> {
            if (gen == generation) l.onAnimationStart();
        });
        for (int i = 1; i <= repeatCount; i++) {
            handler.postDelayed(() -> {
                if (gen == generation) l.onAnimationRepeat();
            }, duration * i);
        }
        handler.postDelayed(() -> {
            if (gen == generation) l.onAnimationEnd();
        }, duration * (repeatCount + 1));
    }

    /** Stops a running timeline and reports the cancel. */
    public void cancel() {
        generation++;
        if (listener != null) {
            listener.onAnimationCancel();
        }
    }
}
