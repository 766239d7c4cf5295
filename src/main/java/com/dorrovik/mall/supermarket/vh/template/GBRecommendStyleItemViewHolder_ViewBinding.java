/*
 * Connects the item holder's fields to views in its layout and later disconnects them. The
 * constructor looks up each of the seven ids in source and requires a view of the stated type.
 * unbind sets all seven fields back to null. A second unbind throws, because the first one clears
 * target.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class GBRecommendStyleItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null here means the bindings are already cleared.
     */
    private GBRecommendStyleItemViewHolder target;

    public GBRecommendStyleItemViewHolder_ViewBinding(GBRecommendStyleItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or its view has another type; the quoted text
        // names the field in that failure.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ShapeableImageView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
        target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
        target.iv_maskView = Utils.findRequiredViewAsType(source, R.id.iv_maskView, "field 'iv_maskView'", ShapeableImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GBRecommendStyleItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.priceView = null;
        target.tv_scribing_price = null;
        target.iv_maskView = null;
        target.tv_name = null;
        target.tv_distance = null;
        target.iv_icon = null;
    }
}
