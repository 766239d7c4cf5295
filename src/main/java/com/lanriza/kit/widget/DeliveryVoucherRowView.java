package com.lanriza.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Delivery-voucher line of the order confirmation. Besides the title and value of a
 * {@link RowView} it has a share button, and {@link #setDeliveryVoucherState(int)} switches
 * between three looks:
 * <ul>
 * <li>{@link #STATE_USABLE} (1): the value (e.g. "2 available") with the arrow;</li>
 * <li>{@link #STATE_SELECTED} (2): the chosen discount shown as "-amount" in red, with the arrow;</li>
 * <li>{@link #STATE_NONE} (3): no usable voucher: the value and arrow are hidden and the share
 * button is shown; a tap on it calls the {@link MyOnClickListener}.</li>
 * </ul>
 * XML: app:title / android:text for the title, app:shareText for the share button text.
 */
public class DeliveryVoucherRowView extends RowView {

    public static final int STATE_USABLE = 1;
    public static final int STATE_SELECTED = 2;
    public static final int STATE_NONE = 3;

    private static final int DISCOUNT_COLOR = Color.parseColor("#FA4C41");

    private final TextView shareView;
    private int state = STATE_USABLE;
    private int valueColor = DEFAULT_TEXT_COLOR;
    private String rawValue = "";
    private MyOnClickListener shareOnClickListener;

    public DeliveryVoucherRowView(Context context) {
        this(context, null);
    }

    public DeliveryVoucherRowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryVoucherRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shareView = new TextView(context);
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        shareView.setTextColor(DISCOUNT_COLOR);
        shareView.setGravity(Gravity.CENTER);
        shareView.setPadding(dp(10), dp(3), dp(10), dp(3));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(12));
        bg.setStroke(Math.max(1, dp(0.5f)), DISCOUNT_COLOR);
        shareView.setBackground(bg);
        CharSequence shareText = attrs == null ? null : readText(context, attrs, "shareText", android.R.attr.contentDescription);
        shareView.setText(shareText != null ? shareText : "Invite friends");
        shareView.setVisibility(GONE);
        shareView.setOnClickListener(v -> {
            if (shareOnClickListener != null) {
                shareOnClickListener.onClick();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginStart(dp(8));
        // Placed before the arrow, after the value.
        addView(shareView, indexOfChild(arrowView), params);
        applyState();
    }

    @Override
    public void setValue(String value) {
        rawValue = value == null ? "" : value;
        applyState();
    }

    @Override
    public void setValueColor(int colorRes) {
        super.setValueColor(colorRes);
        valueColor = valueView.getCurrentTextColor();
        applyState();
    }

    /**
     * One of {@link #STATE_USABLE}, {@link #STATE_SELECTED} or {@link #STATE_NONE}; other values
     * are treated as {@link #STATE_NONE}.
     */
    public void setDeliveryVoucherState(int state) {
        this.state = state;
        applyState();
    }

    public int getDeliveryVoucherState() {
        return state;
    }

    /**
     * Listener of the share button shown in {@link #STATE_NONE}; null removes it.
     */
    public void setShareOnclickListener(@Nullable MyOnClickListener listener) {
        this.shareOnClickListener = listener;
    }

    /**
     * Keeps the arrow under the control of the state rather than of the listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        applyState();
    }

    private void applyState() {
        if (shareView == null) {
            // Called from the RowView constructor before this class is set up.
            return;
        }
        switch (state) {
            case STATE_USABLE:
                valueView.setVisibility(VISIBLE);
                valueView.setTextColor(valueColor);
                valueView.setText(rawValue);
                shareView.setVisibility(GONE);
                arrowView.setVisibility(hasOnClickListeners() ? VISIBLE : GONE);
                break;
            case STATE_SELECTED:
                valueView.setVisibility(VISIBLE);
                valueView.setTextColor(DISCOUNT_COLOR);
                valueView.setText(TextUtils.isEmpty(rawValue) || rawValue.startsWith("-") ? rawValue : "-" + rawValue);
                shareView.setVisibility(GONE);
                arrowView.setVisibility(hasOnClickListeners() ? VISIBLE : GONE);
                break;
            default:
                valueView.setText(rawValue);
                valueView.setVisibility(TextUtils.isEmpty(rawValue) ? GONE : VISIBLE);
                shareView.setVisibility(VISIBLE);
                arrowView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Click callback of the share button.
     */
    public interface MyOnClickListener {
        void onClick();
    }
}
