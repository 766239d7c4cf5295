/*
 * Builds a button from an icon and a label added in code as the two children of this LinearLayout.
 * initView reads text, colour, sizes, spacing, icon, order, orientation and centring from XML
 * attributes or falls back to resource defaults, then adds the children with the spacing as a
 * margin on the icon's side facing the text. setIconLeft later rebuilds the same children in
 * either order, reusing the stored icon params, spacing and orientation.
 */
package com.dorrovik.mall.widgets;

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

import com.dorrovik.mall.R;
import com.lanriza.kit.utils.Logger;

//图标+文本组合的按钮
public class ImageTextview extends LinearLayout {


    ImageView mIcon;
    TextView mTv;
    LinearLayout.LayoutParams iconParams;
    String text;
    int textSize;
    ColorStateList textColor;
    int iconSize;
    /**
     * Gap in pixels between icon and label, applied as a margin on the icon.
     */
    int spacing;
    Drawable drawable ;
    boolean isIconFirst = true;
    boolean isAlignCenter =true;
    /**
     * LinearLayout orientation; defaults to 1, which is LinearLayout.VERTICAL, so icon and text
     * stack unless the XML says otherwise.
     */
    int mOrientation;

    public ImageTextview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    public ImageTextview(Context context) {
        this(context,null);
    }

    public ImageTextview(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);

    }

    public void setIconLeft(boolean isLeft){
        // Children are detached and re-added in the new order; margins are zeroed first so that,
        // e.g., a leftMargin from a text-first order does not linger after switching to
        // icon-first.
        removeAllViews();
        setOrientation(mOrientation);
        iconParams.setMargins(0, 0, 0, 0);
        if(isLeft){
            addView(mIcon);
            addView(mTv);
            if (getOrientation() == HORIZONTAL) {
                iconParams.rightMargin = spacing;
            } else {
                iconParams.bottomMargin = spacing;
            }
        }else{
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
    private void initView( AttributeSet attrs) {
        mIcon = new ImageView(getContext());
        mTv = new TextView(getContext());
        if (attrs!=null){
            TypedArray tp = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextview);
            // Attributes are read by raw index into R.styleable.ImageTextview, so each number must
            // match the position of the intended attribute in that styleable array.
            textColor = tp.getColorStateList(7);
            textSize = tp.getDimensionPixelSize(8,getResources().getDimensionPixelSize(R.dimen.sp_24));
            drawable = tp.getDrawable(0);
            iconSize = tp.getDimensionPixelSize(2,getResources().getDimensionPixelSize(R.dimen.dp_40));
            spacing = tp.getDimensionPixelSize(5,getResources().getDimensionPixelSize(R.dimen.dp_10));
            text = tp.getString(6);
            isIconFirst = tp.getBoolean(1,true);
            isAlignCenter = tp.getBoolean(3,true);
            mOrientation =tp.getInteger(4,1);
            if (textColor==null){
                textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            }
            tp.recycle();
        }else {
            textColor = ColorStateList.valueOf(getResources().getColor(R.color.gray6));
            textSize = getResources().getDimensionPixelSize(R.dimen.sp_24);
            iconSize = getResources().getDimensionPixelSize(R.dimen.dp_40);
            spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
            isIconFirst = true;
            mOrientation =1;
        }
        mTv.setTextColor(textColor);
        // COMPLEX_UNIT_PX because textSize is already in pixels; the plain setTextSize(float)
        // would treat it as sp and scale it again.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTv.setText(text);
        mIcon.setImageDrawable(drawable);
        Logger.e("mOrientation==="+mOrientation);
        setOrientation(mOrientation);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTv.setLayoutParams(params);
        iconParams = new LayoutParams(iconSize, iconSize);
        if(isIconFirst){
            addView(mIcon);
            addView(mTv);
            if (getOrientation() == HORIZONTAL) {
                iconParams.rightMargin = spacing;
            } else {
                iconParams.bottomMargin = spacing;
            }
        }else{
            addView(mTv);
            addView(mIcon);
            if (getOrientation() == HORIZONTAL) {
                iconParams.leftMargin = spacing;
            } else {
                iconParams.topMargin = spacing;
            }
        }
        mIcon.setLayoutParams(iconParams);
        if (isAlignCenter)
            setGravity(Gravity.CENTER);
        // Children copy this layout's drawable state, such as pressed or selected, so a textColor
        // ColorStateList or a state-list icon reacts when the whole button is pressed.
        mTv.setDuplicateParentStateEnabled(true);
        mIcon.setDuplicateParentStateEnabled(true);
    }

    public TextView getTitle() {
        return mTv;
    }

    public void setIcon(int id){
        // Resource id 0 clears the icon instead of loading a resource.
        if(id == 0){
            mIcon.setImageDrawable(null);
        }else {
            mIcon.setImageResource(id);
        }
    }

    public void setIconLayoutParams(int width,int height){
        // The cast holds because mIcon is a child of this LinearLayout; only width and height
        // change, so the spacing margins stay.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mIcon.setLayoutParams(layoutParams);
    }

    public void setText(CharSequence text){
        mTv.setText(text);
    }

    public void setText(int id){
        mTv.setText(id);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context's
     * resources.
     */
    public void setTextColor(int id){
        mTv.setTextColor(getContext().getResources().getColor(id));
    }

}
