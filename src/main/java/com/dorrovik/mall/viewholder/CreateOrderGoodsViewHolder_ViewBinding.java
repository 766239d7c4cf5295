/*
 * Resolves the seven views of the create-order goods row by id from the inflated layout and
 * assigns them to the holder's fields. unbind nulls every one of them. The binding must exist
 * before setData runs, because setData uses each of these views.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CreateOrderGoodsViewHolder_ViewBinding implements Unbinder {
    private CreateOrderGoodsViewHolder target;

    /**
     * Each lookup is required and typed. A missing id, or a view of the wrong class such as a
     * non-ImageView under imageView, throws here while the holder is built.
     */
    public CreateOrderGoodsViewHolder_ViewBinding(CreateOrderGoodsViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
        target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
        target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateOrderGoodsViewHolder target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder keeps no reference
        // to its views.
        target.imageView = null;
        target.titleView = null;
        target.countView = null;
        target.priceView = null;
        target.descView = null;
        target.tv_scribing_price = null;
        target.tvDiscountStyle = null;
    }
}
