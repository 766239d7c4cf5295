package com.hyphenate.easeim.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Forwards every constructor unchanged to WebKit; the only change in behaviour is the touch
 * override below.
 */
public class NoScrollWebKit extends WebKit {
    public NoScrollWebKit(Context context) {
        super(context);
    }

    public NoScrollWebKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebKit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Touch events are not consumed, so the page cannot be scrolled by the user
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
