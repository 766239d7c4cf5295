/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served and ships native code.
 * Only the members the app calls exist. Pure Java: no tiles, no network, no places.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The map view: a plain FrameLayout with a grey surface (child 0), a logo placeholder (child 1)
 * and hidden-by-default zoom controls (child 2), holding one BaiduMap. Nothing is drawn.
 */
public class MapView extends FrameLayout {

    private BaiduMap map;
    private final View zoomControls;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xF0));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View logo = new View(context);
        addView(logo, new LayoutParams(1, 1, Gravity.BOTTOM | Gravity.START));
        zoomControls = new View(context);
        zoomControls.setVisibility(GONE);
        addView(zoomControls, new LayoutParams(1, 1, Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        if (map == null) {
            map = new BaiduMap(this);
        }
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        if (map != null) {
            map.clear();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
