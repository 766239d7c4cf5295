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

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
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
     * Called on every offset change with the state and the collapsed fraction.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, float percentage);
}
