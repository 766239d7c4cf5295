package com.lanriza.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * One line of a price breakdown: a title on the left, a value on the right and a small arrow that
 * shows while the row has a click listener. The children are built in code.
 * <p>
 * XML: the title comes from app:title (or android:text) and the initial value from app:value
 * (or android:hint); both may be literals or string references.
 */
public class RowView extends LinearLayout {

    protected static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    protected static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    protected TextView titleView;
    protected TextView valueView;
    protected ImageView arrowView;

    public RowView(Context context) {
        this(context, null);
    }

    public RowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        titleView = new TextView(context);
        titleView.setTextColor(DEFAULT_TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueView = new TextView(context);
        valueView.setTextColor(DEFAULT_TEXT_COLOR);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueParams.setMarginStart(dp(8));
        addView(valueView, valueParams);

        arrowView = new ImageView(context);
        arrowView.setImageDrawable(new ChevronDrawable(Color.parseColor("#999999"), dp(1.5f)));
        LayoutParams arrowParams = new LayoutParams(dp(12), dp(12));
        arrowParams.setMarginStart(dp(4));
        arrowView.setVisibility(GONE);
        addView(arrowView, arrowParams);

        if (attrs != null) {
            CharSequence title = readText(context, attrs, "title", android.R.attr.text);
            if (title != null) {
                titleView.setText(title);
            }
            CharSequence value = readText(context, attrs, "value", android.R.attr.hint);
            if (value != null) {
                valueView.setText(value);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    /**
     * Sets the value text colour from a colour resource id.
     */
    public void setValueColor(@ColorRes int colorRes) {
        valueView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getValueView() {
        return valueView;
    }

    /**
     * The arrow follows the listener: a clickable row shows it, a null listener hides it.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        if (l == null) {
            setClickable(false);
        }
        arrowView.setVisibility(l != null ? VISIBLE : GONE);
    }

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Reads a text attribute: app:&lt;name&gt; first (a literal or a string reference), then the
     * given android attribute. Returns null when neither is set.
     */
    @Nullable
    protected static CharSequence readText(Context context, AttributeSet attrs, String name, int androidAttr) {
        int resId = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (resId != 0) {
            try {
                return context.getString(resId);
            } catch (Exception ignored) {
                // Not a string resource; fall through to the raw value.
            }
        }
        String raw = attrs.getAttributeValue(RES_AUTO, name);
        if (raw != null && !raw.startsWith("@")) {
            return raw;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidAttr});
        try {
            return array.getText(0);
        } finally {
            array.recycle();
        }
    }

    /**
     * A right-pointing chevron stroked in one colour.
     */
    static class ChevronDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ChevronDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w * 0.35f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.65f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.35f, b.top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
