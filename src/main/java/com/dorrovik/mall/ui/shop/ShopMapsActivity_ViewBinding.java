/*
 * Binds ShopMapsActivity's mMapView to the view with id map, and nulls it on unbind. The lookup
 * uses the decor view unless a source view is given. A missing or mistyped view throws, and
 * unbinding twice throws IllegalStateException.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.view.IMapView;

public class ShopMapsActivity_ViewBinding implements Unbinder {
    private ShopMapsActivity target;

    public ShopMapsActivity_ViewBinding(ShopMapsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopMapsActivity_ViewBinding(ShopMapsActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", IMapView.class);
    }

    @Override
    public void unbind() {
        ShopMapsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
