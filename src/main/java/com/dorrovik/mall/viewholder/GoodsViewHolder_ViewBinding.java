/*
 * Wires GoodsViewHolder's seven view fields from the row view by id, and clears them again on
 * unbind. Lookups run in field order, so the first missing or mistyped view throws with that
 * field's quoted description and leaves the fields after it unset.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class GoodsViewHolder_ViewBinding implements Unbinder {
    private GoodsViewHolder target;

    public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
        // The target is kept so unbind can null the same fields later.
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
        target.salePriceView = Utils.findRequiredViewAsType(source, R.id.salePriceView, "field 'salePriceView'", PriceView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    }

    @Override
    public void unbind() {
        GoodsViewHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the holder without its views after unbinding.
        target.checkBox = null;
        target.titleView = null;
        target.imageView = null;
        target.descView = null;
        target.salePriceView = null;
        target.priceView = null;
        target.amountView = null;
    }
}
