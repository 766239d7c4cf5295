/*
 * Stand-in for the ttpai "Track" library (com.ttpai.track, not served by the registry).
 * Track.from(A).to(B).subscribe(cb) registers a navigation-path subscription. Nothing in this stand-in
 * observes activity transitions, so subscriptions are kept but never fire.
 */
package com.ttpai.track;

import com.ttpai.track.callback.OnEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for a page-path subscription (from one page class to another). */
public class Track {
    private static final List<Track> SUBSCRIPTIONS = Collections.synchronizedList(new ArrayList<>());

    private final List<Class<?>> path = new ArrayList<>();
    private OnEvent onEvent;

    private Track(Class<?> start) {
        path.add(start);
    }

    public static Track from(Class<?> page) {
        return new Track(page);
    }

    public Track to(Class<?> page) {
        path.add(page);
        return this;
    }

    public Track subscribe(OnEvent event) {
        this.onEvent = event;
        SUBSCRIPTIONS.add(this);
        return this;
    }

    public List<Class<?>> getPath() {
        return Collections.unmodifiableList(path);
    }
}
