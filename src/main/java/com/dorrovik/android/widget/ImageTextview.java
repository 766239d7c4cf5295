/*
 * Compound view that shows an icon and a text label inside a LinearLayout, in either order and
 * orientation, set from XML attributes or from defaults. initView creates both children, reads the
 * attributes, adds the children in the chosen order, and puts the spacing margin on the icon's
 * side that faces the text. Both children duplicate the parent's state, so pressed or selected
 * states reach the text color list and the drawable.
 */
package com.dorrovik.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.android.R;

public class ImageTextview extends LinearLayout {
    TextView mTv;
    ImageView mIcon;


    ColorStateList textColor;
    int textSize;
    Drawable drawable;
    int iconSize;
    int spacing;
    boolean isIconFirst;
    String text;
    int mOrientation;

    public ImageTextview(Context context) {
        this(context, null);
    }

    public ImageTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ImageTextview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        mIcon = new ImageView(getContext());
        mTv = new TextView(getContext());
        // Without attrs, every value falls back to the same defaults as missing attributes, and no
        // text or drawable is set.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextview);
            textColor = typedArray.getColorStateList(R.styleable.ImageTextview_textColor);
            textSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_textSize, getResources().getDimensionPixelSize(R.dimen.sp_24));
            drawable = typedArray.getDrawable(R.styleable.ImageTextview_iconDrawable);
            iconSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_iconSize, getResources().getDimensionPixelSize(R.dimen.dp_40));
            spacing = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_spacing, getResources().getDimensionPixelSize(R.dimen.dp_10));
            text = typedArray.getString(R.styleable.ImageTextview_text);
            isIconFirst = typedArray.getBoolean(R.styleable.ImageTextview_iconFirst, true);
            // The default 1 equals LinearLayout.VERTICAL; HORIZONTAL is 0.
            mOrientation = typedArray.getInteger(R.styleable.ImageTextview_orientation, 1);
            if (textColor == null) {
                // A missing textColor attribute falls back to gray6.
                textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            }
            typedArray.recycle();
        } else {
            textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            textSize = getResources().getDimensionPixelSize(R.dimen.sp_24);
            iconSize = getResources().getDimensionPixelSize(R.dimen.dp_40);
            spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
            isIconFirst = true;
            mOrientation = 1;
        }

        mTv.setTextColor(textColor);
        // textSize is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX keeps it
        // from being scaled again.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTv.setText(text);
        mIcon.setImageDrawable(drawable);

        setOrientation(mOrientation);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        mTv.setLayoutParams(layoutParams);

        // The icon gets a square box of iconSize. For example, icon first in a horizontal layout
        // puts the spacing in rightMargin, between the icon and the text.
        layoutParams = new LayoutParams(iconSize, iconSize);

        if (isIconFirst) {
            addView(mIcon);
            addView(mTv);

            if (getOrientation() == HORIZONTAL) {
                layoutParams.rightMargin = spacing;
            } else {
                layoutParams.bottomMargin = spacing;
            }


        } else {
            addView(mTv);
            addView(mIcon);

            if (getOrientation() == HORIZONTAL) {
                layoutParams.leftMargin = spacing;
            } else {
                layoutParams.topMargin = spacing;
            }
        }

        mIcon.setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);

        // Duplicating parent state lets both children follow the container's pressed and selected
        // states.
        mTv.setDuplicateParentStateEnabled(true);
        mIcon.setDuplicateParentStateEnabled(true);
    }

    public TextView getTitle() {
        return mTv;
    }

    public void setIcon(int resId) {

        // A resId of 0 clears the image rather than loading a resource.
        if (resId == 0)
            mIcon.setImageDrawable(null);
        else
            mIcon.setImageResource(resId);
    }

    public void setIconLayoutParams(int width, int height) {
        // The cast holds because initView gave the icon LinearLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) mIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mIcon.setLayoutParams(layoutParams);
    }

    public void setText(CharSequence text) {
        mTv.setText(text);
    }

    public void setText(int text) {
        mTv.setText(text);
    }
}
