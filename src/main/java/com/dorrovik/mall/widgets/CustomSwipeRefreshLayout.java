/*
 * SwipeRefreshLayout for XML inflation whose setEnabled always passes false, so the layout stays
 * disabled whatever value callers or the framework request.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {


    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(false);
    }

}
