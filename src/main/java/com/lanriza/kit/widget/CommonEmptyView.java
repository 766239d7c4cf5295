/*
 * Builds a vertical, centred LinearLayout holding an ImageView with a TextView below it, both
 * created in code, with a 12dp gap and 14sp text. android:src and android:text from XML are read
 * once as initial content; afterwards the setters or the returned views change them. Subclasses
 * change the text colour by overriding getContentColor.
 */
package com.lanriza.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Placeholder shown when a list has no data: a picture above a line of text, centred. Both are
 * built in code and set by the caller with {@link #setEmptyImage(int)} and
 * {@link #setEmptyContentTv(int)}; in XML, android:src and android:text give initial values.
 */
public class CommonEmptyView extends LinearLayout {

    /**
     * Protected so subclasses can reach the built views directly.
     */
    protected ImageView emptyImage;
    protected TextView emptyContentTv;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        emptyImage = new ImageView(context);
        emptyImage.setAdjustViewBounds(true);
        emptyImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        emptyContentTv = new TextView(context);
        emptyContentTv.setGravity(Gravity.CENTER);
        emptyContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Called during construction, so an override runs before the subclass's own fields are set
        // and should not depend on them.
        emptyContentTv.setTextColor(getContentColor());
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12dp converted to pixels for the gap, rounded to the nearest pixel.
        textParams.topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        addView(emptyContentTv, textParams);

        if (attrs != null) {
            android.content.res.TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.src, android.R.attr.text});
            try {
                // Set only when src is given; otherwise the image stays empty.
                if (array.hasValue(0)) {
                    emptyImage.setImageDrawable(array.getDrawable(0));
                }
                CharSequence text = array.getText(1);
                if (text != null) {
                    emptyContentTv.setText(text);
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if loading the drawable
                // throws.
                array.recycle();
            }
        }
    }

    /**
     * Colour of the text line; subclasses give their own theme.
     */
    protected int getContentColor() {
        return Color.parseColor("#999999");
    }

    public void setEmptyImage(@DrawableRes int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setEmptyContentTv(@StringRes int resId) {
        emptyContentTv.setText(resId);
    }

    public void setEmptyContentTv(CharSequence text) {
        emptyContentTv.setText(text);
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public TextView getEmptyContentTv() {
        return emptyContentTv;
    }
}
