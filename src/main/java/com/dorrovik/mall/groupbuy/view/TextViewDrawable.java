/*
 * Lays out an icon and a label, both built in code, inside a LinearLayout, in either order and in
 * either orientation. initView reads the ImageTextview styled attributes, or fixed defaults when
 * there are none, then styles the TextView and sizes the icon square. It adds both children and
 * sets a spacing margin on the icon's side that faces the text. setIconLeft later redoes the
 * ordering with the same iconParams object. Both children copy the parent's drawable state, so a
 * ColorStateList text color follows presses on the whole layout.
 */
package com.dorrovik.mall.groupbuy.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.utils.Logger;

public class TextViewDrawable extends LinearLayout {
    int iconSize;
    int textSize;
    ColorStateList textColor;
    boolean isIconFirst = true;// icon placed before the text
    int spacing;
    String text;
    Drawable drawable;
    ImageView mIcon;
    TextView mTv;
    /**
     * This shared params object is reused by setIconLeft and also modified by setIconLayoutParams,
     * so size changes carry over.
     */
    LinearLayout.LayoutParams iconParams;
    /**
     * Stays true only when built without attributes; the attribute path defaults it to false.
     */
    boolean isAlignCenter = true;
    /**
     * Holds a LinearLayout orientation value, where 0 means HORIZONTAL and 1 means VERTICAL.
     */
    int mOrientation;

    /**
     * Every other constructor chains here. The four-argument LinearLayout constructor requires API
     * 21.
     */
    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Rebuilds the child order: true gives icon then text, false gives text then icon. The margin
     * goes on the icon edge next to the text, on the right or bottom when the icon comes first and
     * the left or top otherwise.
     */
    public void setIconLeft(boolean isIconLeft) {
        removeAllViews();
        setOrientation(mOrientation);

        if (isIconLeft) {
            addView(mIcon);
            addView(mTv);
            if (getOrientation() == HORIZONTAL) {
                iconParams.rightMargin = spacing;
            } else {
                iconParams.bottomMargin = spacing;
            }

        } else {
            addView(mTv);
            addView(mIcon);
            if (getOrientation() == HORIZONTAL) {
                iconParams.leftMargin = spacing;
            } else {
                iconParams.topMargin = spacing;
            }
        }
        mIcon.setLayoutParams(iconParams);
    }

    private void initView(AttributeSet attrs) {
        mIcon = new ImageView(getContext());
        mTv = new TextView(getContext());
        if (attrs != null) {
            // The TypedArray must be recycled once all values are read, as happens below.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextview);
            textColor = typedArray.getColorStateList(R.styleable.ImageTextview_textColor);
            textSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_textSize, getResources().getDimensionPixelSize(R.dimen.sp_24));
            drawable = typedArray.getDrawable(R.styleable.ImageTextview_iconDrawable);
            iconSize = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_iconSize, getResources().getDimensionPixelSize(R.dimen.dp_40));
            spacing = typedArray.getDimensionPixelSize(R.styleable.ImageTextview_spacing, getResources().getDimensionPixelSize(R.dimen.dp_10));
            text = typedArray.getString(R.styleable.ImageTextview_text);
            isIconFirst = typedArray.getBoolean(R.styleable.ImageTextview_iconFirst, true);
            isAlignCenter = typedArray.getBoolean(R.styleable.ImageTextview_isAlignCenter, false);
            // The default 1 is VERTICAL, which matches the no-attribute branch.
            mOrientation = typedArray.getInteger(R.styleable.ImageTextview_orientation, 1);
            // A missing textColor attribute falls back to the same gray6 used when there are no
            // attributes.
            if (textColor == null) {
                textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            }
            typedArray.recycle();
        } else {
            // With no attributes, text and drawable stay null, so the label is empty and the icon
            // blank.
            textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            textSize = getResources().getDimensionPixelSize(R.dimen.sp_24);
            iconSize = getResources().getDimensionPixelSize(R.dimen.dp_40);
            spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
            isIconFirst = true;
            mOrientation = VERTICAL;
        }
        mTv.setTextColor(textColor);
        // textSize is already in pixels from getDimensionPixelSize. Passing PX stops the value
        // from being scaled a second time, as the default sp unit would.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTv.setText(text);
        mIcon.setImageDrawable(drawable);
        Logger.e("mOrientation===" + mOrientation);
        setOrientation(mOrientation);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTv.setLayoutParams(layoutParams);
        iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // For example, icon-first in horizontal orientation puts the icon left of the text with
        // rightMargin set to spacing. Text-first in vertical orientation puts the text above the
        // icon with topMargin set to spacing.
        if (isIconFirst) {
            addView(mIcon);
            addView(mTv);
            if (getOrientation() == HORIZONTAL) {
                iconParams.rightMargin = spacing;
            } else {
                iconParams.bottomMargin = spacing;
            }
        } else {
            addView(mTv);
            addView(mIcon);
            if (getOrientation() == HORIZONTAL) {
                iconParams.leftMargin = spacing;
            } else {
                iconParams.topMargin = spacing;
            }
        }
        mIcon.setLayoutParams(iconParams);
        if (isAlignCenter) {
            setGravity(Gravity.CENTER);
        }
        // Without these, a pressed or selected parent would not change the text's state color or a
        // state-list icon.
        mTv.setDuplicateParentStateEnabled(true);
        mIcon.setDuplicateParentStateEnabled(true);
    }

    /**
     * Gives callers the inner TextView for styling this class does not expose.
     */
    public TextView getTitle() {
        return mTv;
    }

    /**
     * A value of 0 clears the icon; any other value is loaded as a drawable resource id.
     */
    public void setIcon(int iconRes) {
        if (iconRes == 0) {
            mIcon.setImageDrawable(null);
        } else {
            mIcon.setImageResource(iconRes);
        }
    }

    /**
     * The cast holds because mIcon always carries LinearLayout.LayoutParams from initView. The
     * object changed here is iconParams itself.
     */
    public void setIconLayoutParams(int width, int hight) {
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
        iconParams.width = width;
        iconParams.height = hight;
        mIcon.setLayoutParams(iconParams);
    }

    public void setText(CharSequence text) {
        mTv.setText(text);
    }
    public void setText(int textRes) {
        mTv.setText(textRes);
    }
}
