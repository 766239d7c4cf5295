/*
 * Throttles clicks: a click counts only if at least timeInterval ms, 1000 by default, have passed
 * since the last accepted one. Otherwise it goes to onFastClick.
 */
package com.dorrovik.mall.groupbuy.view;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private long mLastClickTime;
    private long timeInterval = 1000L;

    public SingleClickListener() {
    }

    public SingleClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime >= timeInterval) {
            onSingleClick();
            // The time is updated only on accepted clicks. For example, with 1000 ms, an accept at
            // 5000 makes 5600 fast and 6000 accepted.
            mLastClickTime = nowTime;
        } else {
            onFastClick();
        }
    }

    protected abstract void onFastClick();

    protected abstract void onSingleClick();
}
