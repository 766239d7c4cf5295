package com.lanriza.kit.behavior;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout offset listener that reports whether the bar is expanded, collapsed or in
 * between, together with the collapsed fraction (0 fully expanded, 1 fully collapsed).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;
    private long mLastReported = Long.MIN_VALUE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // AppBarLayout repeats the offset on every layout pass; a listener that changes views
        // would otherwise relayout forever
        long reported = ((long) verticalOffset << 32) | (range & 0xffffffffL);
        if (reported == mLastReported) {
            return;
        }
        mLastReported = reported;
        float fraction = range == 0 ? 0f : Math.min(1f, Math.abs(verticalOffset) / (float) range);
        if (verticalOffset == 0) {
            mCurrentState = State.EXPANDED;
        } else if (range != 0 && Math.abs(verticalOffset) >= range) {
            mCurrentState = State.COLLAPSED;
        } else {
            mCurrentState = State.IDLE;
        }
        onStateChanged(appBarLayout, mCurrentState, fraction);
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    /**
     * Called on every change of the offset (or of the scroll range) with the state and the collapsed fraction.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, float percentage);
}
