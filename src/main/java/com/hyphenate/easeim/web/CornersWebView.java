package com.hyphenate.easeim.web;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * WebKit clipped to rounded corners (10dp radius), used for H5 notice pop-ups.
 */
public class CornersWebView extends WebKit {
    private float radius;

    public CornersWebView(Context context) {
        super(context);
        initCorners();
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCorners();
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorners();
    }

    private void initCorners() {
        radius = 10 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Corner radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
