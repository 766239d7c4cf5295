package com.dorrovik.mall.sku.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanriza.kit.widget.tagView.TagsLayout;

/**
 * The kit's flow layout with the spacing names the SKU sheet and the rider comment screen use:
 * children left to right, wrapping to a new row when a row is full, no spacing until it is set,
 * and setMaxRows limiting the rows shown.
 */
public class FlowLayout extends TagsLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalSpace(0);
        setVerticalSpace(0);
    }

    /**
     * Horizontal gap between two children of one row, in pixels.
     */
    public void setChildSpacing(int childSpacing) {
        setHorizontalSpace(childSpacing);
    }

    /**
     * Vertical gap between two rows, in pixels.
     */
    public void setRowSpacing(float rowSpacing) {
        setVerticalSpace((int) rowSpacing);
    }
}
