/*
 * Enables a SwipeRefreshLayout's pull-to-refresh only while the attached RecyclerView is idle.
 */
package com.dorrovik.mall.behavior;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Held weakly, so this listener does not keep the layout alive.
     */
    private WeakReference<SwipeRefreshLayout> mWeakReferenceView;

    public RecyclerScrollListener(SwipeRefreshLayout view) {
        mWeakReferenceView = new WeakReference<>(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is SCROLL_STATE_IDLE; dragging or settling disables refresh.
        if(mWeakReferenceView.get() != null)
        mWeakReferenceView.get().setEnabled(newState == 0);
    }
}
