package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;

/**
 * Small tag telling that a shop accepts online (WeChat) payment: the WeChat pay icon followed by
 * the payment name sent by the server.
 */
public class WxPayTagView extends LinearLayout {

    private TextView mNameView;

    public WxPayTagView(Context context) {
        this(context, null);
    }

    public WxPayTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxPayTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_wx_pay_1);
        addView(icon, new LayoutParams(iconSize, iconSize));
        mNameView = new TextView(context);
        mNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mNameView.setTextColor(Color.parseColor("#09BB07"));
        mNameView.setSingleLine(true);
        mNameView.setPadding(iconSize / 4, 0, 0, 0);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPayName(String payName) {
        mNameView.setText(payName);
    }
}
