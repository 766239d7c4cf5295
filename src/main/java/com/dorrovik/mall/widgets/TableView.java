/*
 * Rebuilds the attribute table from scratch on every setData call; each constructor chains to the
 * three-argument one, which sets the vertical stacking the rows rely on.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.mall.entity.data.Attribute;

import java.util.List;

/**
 * Two-column table of product attributes (name | value), one row per attribute. Used inside
 * PropertyView on the goods detail page.
 */
public class TableView extends LinearLayout {

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Old rows are always removed first, so both a null list and an empty list leave the table
     * empty, and attributes appear in list order.
     */
    public void setData(List<Attribute> attributes) {
        removeAllViews();
        if (attributes == null) {
            return;
        }
        // Eight density-independent pixels of vertical padding above and below each row, converted
        // once per call.
        int padding = dp(8);
        for (Attribute attribute : attributes) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, padding, 0, padding);

            TextView name = new TextView(getContext());
            name.setText(attribute.getAttrName());
            name.setTextColor(Color.parseColor("#999999"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Zero width with weights 1 and 3 gives names one quarter and values three quarters of
            // the row, whatever the text length.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            TextView value = new TextView(getContext());
            value.setText(attribute.getAttrValue());
            value.setTextColor(Color.parseColor("#333333"));
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.addView(value, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        // The cast truncates toward zero; for example, 8dp at density 1.5 gives exactly 12 pixels,
        // and any fractional result loses its fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
