/*
 * Connects the row holder's annotated fields to the views in its inflated layout. The constructor
 * looks up each id in source, checks it against the field's type and assigns it. unbind nulls the
 * same fields and drops the reference to the holder. Calls must come in order: construct once,
 * then unbind at most once.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.widget.HRecyclerView;

public class TakeawayRecommendShopItemViewHolder_ViewBinding implements Unbinder {
    private TakeawayRecommendShopItemViewHolder target;

    /**
     * ButterKnife's findRequired helpers throw when an id is missing from source or its view has
     * the wrong type. The quoted field name goes into that error message, so a layout that lacks
     * any of these ids fails here rather than later in setData.
     */
    public TakeawayRecommendShopItemViewHolder_ViewBinding(TakeawayRecommendShopItemViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.ivNewMerchant = Utils.findRequiredViewAsType(source, R.id.ivNewMerchant, "field 'ivNewMerchant'", ImageView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
        // shopLayout is declared as a plain View, so only presence is checked, not a subtype.
        target.shopLayout = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout'");
        target.recommendShopGoodsList = Utils.findRequiredViewAsType(source, R.id.recommendShopGoodsList, "field 'recommendShopGoodsList'", HRecyclerView.class);
        target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
        target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_busy_content = Utils.findRequiredViewAsType(source, R.id.tv_busy_content, "field 'tv_busy_content'", TextView.class);
    }

    @Override
    public void unbind() {
        TakeawayRecommendShopItemViewHolder target = this.target;
        // A second unbind finds target already null and throws, which turns a repeated call into
        // an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is cleared before its fields are nulled, so this binding no longer
        // keeps the holder reachable.
        this.target = null;

        target.icon = null;
        target.name = null;
        target.imageView1 = null;
        target.ivNewMerchant = null;
        target.rate = null;
        target.status = null;
        target.distance = null;
        target.discountsView = null;
        target.shopLayout = null;
        target.recommendShopGoodsList = null;
        target.mask = null;
        target.tv_mask = null;
        target.tv_content = null;
        target.tv_busy_content = null;
    }
}
