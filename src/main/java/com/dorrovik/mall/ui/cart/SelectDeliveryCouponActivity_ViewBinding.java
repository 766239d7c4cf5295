/*
 * Binds the five views of SelectDeliveryCouponActivity by id to its fields and clears them again.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package com.dorrovik.mall.ui.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SelectDeliveryCouponActivity_ViewBinding implements Unbinder {
    private SelectDeliveryCouponActivity target;

    public SelectDeliveryCouponActivity_ViewBinding(SelectDeliveryCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDeliveryCouponActivity_ViewBinding(SelectDeliveryCouponActivity target, View source) {
        this.target = target;

        target.mUsableRecyclerView = Utils.findRequiredViewAsType(source, R.id.useableRecyclerView, "field 'mUsableRecyclerView'", RecyclerView.class);
        target.mDisableRecyclerView = Utils.findRequiredViewAsType(source, R.id.disableRecyclerView, "field 'mDisableRecyclerView'", RecyclerView.class);
        target.disableTitle = Utils.findRequiredViewAsType(source, R.id.disableTitle, "field 'disableTitle'", TextView.class);
        target.useableTitle = Utils.findRequiredViewAsType(source, R.id.useableTitle, "field 'useableTitle'", TextView.class);
        target.emptyCouponView = Utils.findRequiredViewAsType(source, R.id.emptyCouponView, "field 'emptyCouponView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectDeliveryCouponActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsableRecyclerView = null;
        target.mDisableRecyclerView = null;
        target.disableTitle = null;
        target.useableTitle = null;
        target.emptyCouponView = null;
    }
}
