/*
 * Compound view that inflates view_property into itself and exposes its TableView and a title
 * TextView. Every constructor runs init, so both fields are set whichever constructor is used,
 * including inflation from XML.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;

public class PropertyView extends ConstraintLayout {
    TableView tableView;
    TextView titleView;

    public PropertyView(Context context) {
        super(context);
        init();

    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly, so findViewById
        // below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_property, this);
        tableView = (TableView) findViewById(R.id.tableView);
        titleView = (TextView) findViewById(R.id.propertyTitleView);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public TableView getTableView() {
        return tableView;
    }

    public void setTitle(String string) {
        titleView.setText(string);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

}
