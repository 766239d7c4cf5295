/*
 * Connects each annotated DBOrderListViewHolder field to the view with the matching id inside the
 * inflated row, and clears those fields again on unbind. Each lookup goes through ButterKnife's
 * required-view helpers, which throw if the id is absent, so a layout change that drops an id
 * fails when the holder is created instead of later.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class DBOrderListViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder's fields; it is nulled once unbinding starts.
     */
    private DBOrderListViewHolder target;

    public DBOrderListViewHolder_ViewBinding(DBOrderListViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        // The divider is bound as a plain View, so no type check is needed for it.
        target.split_line_tow = Utils.findRequiredView(source, R.id.split_line_tow, "field 'split_line_tow'");
    }

    @Override
    public void unbind() {
        DBOrderListViewHolder target = this.target;
        // A second unbind call on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.tv_introduction = null;
        target.price_view = null;
        target.discount = null;
        target.tv_buy = null;
        target.split_line_tow = null;
    }
}
