package com.lanriza.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The empty-list placeholder of the yellow-themed screens (home tabs, favourites, my comments).
 * It is a {@link CommonEmptyView} whose text uses the darker grey that goes with the yellow
 * pictures the callers set.
 */
public class CommonYellowEmptyView extends CommonEmptyView {

    public CommonYellowEmptyView(Context context) {
        super(context);
    }

    public CommonYellowEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonYellowEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentColor() {
        return Color.parseColor("#666666");
    }
}
