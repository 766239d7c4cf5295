/*
 * Connects CreateOrderSuccessViewHolder's view fields to the views in its row layout, and later
 * releases them. The constructor fills each field by id from the source view; unbind clears them
 * and may only be called once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;

public class CreateOrderSuccessViewHolder_ViewBinding implements Unbinder {
    private CreateOrderSuccessViewHolder target;

    public CreateOrderSuccessViewHolder_ViewBinding(CreateOrderSuccessViewHolder target, View source) {
        this.target = target;

        // Each lookup is a required one by id and type, and it names the field in the message used
        // when the view is missing or has another type.
        target.orderIdView = Utils.findRequiredViewAsType(source, R.id.orderIdView, "field 'orderIdView'", TextView.class);
        target.createOrderTimeView = Utils.findRequiredViewAsType(source, R.id.createOrderTimeView, "field 'createOrderTimeView'", TextView.class);
        target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shopNameView, "field 'shopNameView'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'totalPrice'", PriceView.class);
        target.btnViewOrder = Utils.findRequiredViewAsType(source, R.id.tvOrderDetail, "field 'btnViewOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateOrderSuccessViewHolder target = this.target;
        // The target reference doubles as the bound flag: null means the bindings are already
        // cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.orderIdView = null;
            target.createOrderTimeView = null;
            target.shopNameView = null;
            target.totalPrice = null;
            target.btnViewOrder = null;
        }
    }
}
