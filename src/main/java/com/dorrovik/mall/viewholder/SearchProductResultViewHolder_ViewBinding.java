/*
 * Attaches the row's views to SearchProductResultViewHolder and releases them again. The
 * constructor looks up every annotated field by its view id in the source view and assigns it to
 * the target. unbind drops the target and sets every field back to null, so the holder no longer
 * points at its views. The two must pair: one unbind per binding.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.widget.HRecyclerView;

public class SearchProductResultViewHolder_ViewBinding implements Unbinder {
    private SearchProductResultViewHolder target;

    /**
     * findRequiredViewAsType fails if an id is absent from the layout or the view found is not of
     * the stated class; the quoted field name is used in that failure message.
     */
    public SearchProductResultViewHolder_ViewBinding(SearchProductResultViewHolder target, View source) {
        this.target = target;
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mPriceView'", PriceView.class);
        target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
        target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
        target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
        target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchProductResultViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later call sees the bindings as gone.
        this.target = null;

        target.mIv = null;
        target.mTv = null;
        target.mPriceView = null;
        target.iv_shop = null;
        target.tv_shop_name = null;
        target.tv_start = null;
        target.discountsView = null;
        target.mask = null;
        target.tv_mask = null;
        target.mTvDelivery = null;
        target.tv_distance = null;
        target.tv_scribing_price = null;
        target.tvDiscountStyle = null;
    }
}
