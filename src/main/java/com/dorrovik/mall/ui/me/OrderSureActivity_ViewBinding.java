/*
 * Connects OrderSureActivity's mBack and mIMapView fields to views in its layout, and clears them
 * again. The one-argument constructor searches the activity's decor view, and unbind works once
 * only.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.view.IMapView;

public class OrderSureActivity_ViewBinding implements Unbinder {
    private OrderSureActivity target;

    public OrderSureActivity_ViewBinding(OrderSureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderSureActivity_ViewBinding(OrderSureActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, raises an exception whose message names the
        // field.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mIMapView = Utils.findRequiredViewAsType(source, R.id.imapView, "field 'mIMapView'", IMapView.class);
    }

    @Override
    public void unbind() {
        OrderSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the null check above.
        this.target = null;

        target.mBack = null;
        target.mIMapView = null;
    }
}
