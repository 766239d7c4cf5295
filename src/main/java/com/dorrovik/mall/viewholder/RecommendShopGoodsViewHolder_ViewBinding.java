/*
 * Copies seven child views of an item layout into the fields of a RecommendShopGoodsViewHolder
 * when constructed, and sets those fields back to null on unbind. The constructor must run before
 * the holder reads its fields, and unbind may be called only once per binding.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;

public class RecommendShopGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private RecommendShopGoodsViewHolder target;

  public RecommendShopGoodsViewHolder_ViewBinding(RecommendShopGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the message names the field.
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goodsIcon, "field 'goodsIcon'", ShapeableImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.iv_maskView = Utils.findRequiredViewAsType(source, R.id.iv_maskView, "field 'iv_maskView'", ImageView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
    target.tvDiscountStyle = Utils.findRequiredViewAsType(source, R.id.tvDiscountStyle, "field 'tvDiscountStyle'", TextView.class);
    target.tv_scribing_price = Utils.findRequiredViewAsType(source, R.id.tv_scribing_price, "field 'tv_scribing_price'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendShopGoodsViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIcon = null;
    target.titleView = null;
    target.iv_maskView = null;
    target.tv_sold_out = null;
    target.priceView = null;
    target.tvDiscountStyle = null;
    target.tv_scribing_price = null;
  }
}
